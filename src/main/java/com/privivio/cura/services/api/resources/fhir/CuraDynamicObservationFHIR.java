/*
 * Models a profiled HAPI FHIR DSTU2 Observation for dynamic observations. It adds extension
 * fields, core elements that replace the parent's definitions, and a nested _Component block
 * holding a code and a typed value. setValuesFromMap loads a key/value map: extension values come
 * from a multimap under the "extension" key, core values are read directly, and component entries
 * are passed on with this resource as parent. State is read and written through the
 * underscore-prefixed accessors, most of which create an empty value on first read, while the
 * inherited Observation accessors throw. getFieldValuesForSearchParam flattens fields into search
 * strings, and equality and hashing go by id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.RangeDt;
import ca.uhn.fhir.model.dstu2.composite.RatioDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraContextDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.fhir.common.DynamicObservationInstructionLinkDt;
import com.privivio.cura.services.api.resources.fhir.common.SelectedItemCalculationValueDt;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The Cura implementation for Observation.
 */

@ResourceDef(name = "Observation", id = "CuraDynamicObservation", profile = "http://curafhir.dk/p/CuraDynamicObservation")
@Description(
    value = "A dynamic observation recorded on a citizen. Each dynamic observation is an instance that conforms to a specific observation type template defined by a corresponding observation structure definition resource. The observation type is identified by \"code\", and the actual data values are stored as \"component\" entries as specified by the referenced structure definition template. This separation between template (structure definition) and instance (observation) allows new observation types to be configured in Cura without code changes.")
public class CuraDynamicObservationFHIR extends Observation implements CuraFhirResource, PatientAware {
    public static final String FHIR_ID = "CuraDynamicObservation";
    public static final String FHIR_NAME = "Observation";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDynamicObservation";

    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
    public static final String EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK = "http://curafhir.dk/x/DynamicObservationInstructionLink";
    public static final String EXTURL_CONTEXT = "http://curafhir.dk/x/context";
    public static final String EXTURL_RELEVANTFORUSERROLE = "http://curafhir.dk/x/CuraDynamicObservation/relevantForUserRole";
    public static final String EXTURL_CONDITIONREFERENCE = "http://curafhir.dk/x/CuraDynamicObservation/conditionReference";
    public static final String EXTURL_THEME = "http://curafhir.dk/x/CuraDynamicObservation/theme";
    public static final String EXTURL_SUBTHEME = "http://curafhir.dk/x/CuraDynamicObservation/subTheme";
    public static final String EXTURL_INFORMATIONTYPE = "http://curafhir.dk/x/CuraDynamicObservation/informationType";
    public static final String EXTURL_ISFOLLOWUPTASKENABLED = "http://curafhir.dk/x/CuraDynamicObservation/isFollowUpTaskEnabled";
    public static final String EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED = "http://curafhir.dk/x/CuraDynamicObservation/multipleFollowUpTasksAllowed";
    public static final String EXTURL_STEPWISEDOCUMENTED = "http://curafhir.dk/x/CuraDynamicObservation/stepwiseDocumented";
    public static final String EXTURL_HASPREVIOUSSTEP = "http://curafhir.dk/x/CuraDynamicObservation/hasPreviousStep";
    public static final String EXTURL_NEXTSTEP = "http://curafhir.dk/x/CuraDynamicObservation/nextStep";
    public static final String EXTURL_VISIBLEINCURADIALOG = "http://curafhir.dk/x/CuraDynamicObservation/visibleInCuraDialog";
    public static final String EXTURL_SELECTEDITEMCALCULATIONVALUE = "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue";

    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_DYNAMICOBSERVATIONINSTRUCTIONLINK = "dynamicObservationInstructionLink";
    public static final String FIELD_CONTEXT = "context";
    public static final String FIELD_RELEVANTFORUSERROLE = "relevantForUserRole";
    public static final String FIELD_CONDITIONREFERENCE = "conditionReference";
    public static final String FIELD_THEME = "theme";
    public static final String FIELD_SUBTHEME = "subTheme";
    public static final String FIELD_INFORMATIONTYPE = "informationType";
    public static final String FIELD_ISFOLLOWUPTASKENABLED = "isFollowUpTaskEnabled";
    public static final String FIELD_MULTIPLEFOLLOWUPTASKSALLOWED = "multipleFollowUpTasksAllowed";
    public static final String FIELD_STEPWISEDOCUMENTED = "stepwiseDocumented";
    public static final String FIELD_HASPREVIOUSSTEP = "hasPreviousStep";
    public static final String FIELD_NEXTSTEP = "nextStep";
    public static final String FIELD_VISIBLEINCURADIALOG = "visibleInCuraDialog";
    public static final String FIELD_SELECTEDITEMCALCULATIONVALUE = "selectedItemCalculationValue";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_EFFECTIVE = "effective";
    public static final String FIELD_ISSUED = "issued";
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_COMMENTS = "comments";
    public static final String FIELD_COMPONENT = "component";

    /**
     * Single-valued extension. setValuesFromMap passes the whole collection stored under its URL
     * to validateMaxSizeOfList with a limit of 1, then keeps only the first entry. Search reaches
     * its "date" and "practitioner" parts through the nested type.
     */
    @Description(shortDefinition = "", value = "Contains information about the last user that marked the observation as unfinished")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_UNFINISHED)
    @Child(name = FIELD_UNFINISHED, type = CuraUnfinishedDt.class, max = 1, min = 0)
    protected CuraUnfinishedDt ourUnfinished;

    /**
     * Single-valued like ourUnfinished. Search forwards "instructionsLinkUrl" and
     * "instructionsLinkText" to the nested type once the prefix is stripped.
     */
    @Description(shortDefinition = "", value = "This instruction will contain a link and a title for an instruction for a dynamic observation.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK)
    @Child(name = FIELD_DYNAMICOBSERVATIONINSTRUCTIONLINK, type = DynamicObservationInstructionLinkDt.class, min = 0, max = 1)
    protected DynamicObservationInstructionLinkDt ourDynamicObservationInstructionLink;

    /**
     * Single-valued. The search keys context.reference, context.subreference and
     * context.secondaryReference are forwarded to CuraContextDt without their "context." prefix.
     */
    @Description(shortDefinition = "", value = "Context in which the observation exists, e.g. casework/request task")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_CONTEXT)
    @Child(name = FIELD_CONTEXT, type = CuraContextDt.class, max = 1, min = 0)
    protected CuraContextDt ourContext;

    /**
     * Repeating extension declared with min = 1. setValuesFromMap hands every value under the URL
     * to getValueFromObjectInList with no size check. Search turns each coding of each concept
     * into a "system|code" string.
     */
    @Description(shortDefinition = "", value = "Contains information about all user roles for which this observation is relevant.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_RELEVANTFORUSERROLE)
    @Child(name = FIELD_RELEVANTFORUSERROLE, type = CodeableConceptDt.class, min = 1, max = Child.MAX_UNLIMITED)
    protected List<CodeableConceptDt> ourRelevantForUserRole;

    /**
     * Holds bare codings rather than concepts, so search walks this list directly instead of going
     * through getCoding().
     */
    @Description(shortDefinition = "", value = "Contains information about which conditions this observation is relevant for.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_CONDITIONREFERENCE)
    @Child(name = FIELD_CONDITIONREFERENCE, type = CodingDt.class, min = 0, max = Child.MAX_UNLIMITED)
    protected List<CodingDt> ourConditionReference;

    /**
     * Themes and the sub-themes below are loaded and searched the same way. All values under the
     * URL are converted, and every coding of every concept becomes a search string.
     */
    @Description(shortDefinition = "", value = "Linked VUM themes. Should contain only level 2 codings from FFBCondition-classification")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_THEME)
    @Child(name = FIELD_THEME, type = CodeableConceptDt.class, min = 0, max = Child.MAX_UNLIMITED)
    protected List<CodeableConceptDt> ourTheme;

    @Description(shortDefinition = "", value = "Linked VUM sub-themes. Should contain only level 3 codings from FFBCondition-classification")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_SUBTHEME)
    @Child(name = FIELD_SUBTHEME, type = CodeableConceptDt.class, min = 0, max = Child.MAX_UNLIMITED)
    protected List<CodeableConceptDt> ourSubTheme;

    @Description(shortDefinition = "", value = "The type of observation, e.g. clinical or case observation")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_INFORMATIONTYPE)
    @Child(name = FIELD_INFORMATIONTYPE, type = CodeableConceptDt.class, min = 1, max = 1)
    protected BoundCodeableConceptDt<InformationTypeValueSet> ourInformationType;

    /**
     * The five BooleanDt extensions are this one, multipleFollowUpTasksAllowed,
     * stepwiseDocumented, hasPreviousStep and visibleInCuraDialog. Each holds at most one value
     * and is searched with getValueAsString, and a null result is removed by the final filter of
     * the search method.
     */
    @Description(shortDefinition = "", value = "Whether the observation default leaves a task")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ISFOLLOWUPTASKENABLED)
    @Child(name = FIELD_ISFOLLOWUPTASKENABLED, type = BooleanDt.class, min = 0, max = 1)
    protected BooleanDt ourIsFollowUpTaskEnabled;

    @Description(shortDefinition = "", value = "Whether multiple tasks may be added for this observation type")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED)
    @Child(name = FIELD_MULTIPLEFOLLOWUPTASKSALLOWED, type = BooleanDt.class, min = 0, max = 1)
    protected BooleanDt ourMultipleFollowUpTasksAllowed;

    @Description(shortDefinition = "", value = "Whether the observation is stepwise documented")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_STEPWISEDOCUMENTED)
    @Child(name = FIELD_STEPWISEDOCUMENTED, type = BooleanDt.class, min = 0, max = 1)
    protected BooleanDt ourStepwiseDocumented;

    @Description(shortDefinition = "", value = "Whether there is a previous step in the documentation")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_HASPREVIOUSSTEP)
    @Child(name = FIELD_HASPREVIOUSSTEP, type = BooleanDt.class, min = 0, max = 1)
    protected BooleanDt ourHasPreviousStep;

    @Description(shortDefinition = "", value = "Next step in the documentation")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_NEXTSTEP)
    @Child(name = FIELD_NEXTSTEP, type = CuraDynamicObservationFHIR.class, min = 0, max = 1)
    protected ResourceReferenceDt ourNextStep;

    @Description(shortDefinition = "", value = "Whether observation should be visible in Cura Dialog")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_VISIBLEINCURADIALOG)
    @Child(name = FIELD_VISIBLEINCURADIALOG, type = BooleanDt.class, min = 0, max = 1)
    protected BooleanDt ourVisibleInCuraDialog;

    /**
     * Repeating nested extension. Search forwards "mapping" or "valueSetId" to every entry and
     * appends the results in list order.
     */
    @Description(shortDefinition = "", value = "The calculation values of the items selected in the selection lists.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_SELECTEDITEMCALCULATIONVALUE)
    @Child(name = FIELD_SELECTEDITEMCALCULATIONVALUE, type = SelectedItemCalculationValueDt.class, min = 0, max = Child.MAX_UNLIMITED)
    protected List<SelectedItemCalculationValueDt> ourSelectedItemCalculationValue;

    /**
     * Replaces the parent's status element and is marked as modifier and required. The inherited
     * getStatus, setStatus and getStatusElement throw, so this bound code, built with
     * ObservationStatusEnum.VALUESET_BINDER, is the only holder of the status.
     */
    @Description(shortDefinition = "status", value = "The status of the result value")
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, summary = true, modifier = true, type = CodeDt.class, min = 1, max = 1)
    protected BoundCodeDt<ObservationStatusEnum> ourStatus;

    /**
     * Required single concept. Search emits one "system|code" string per coding, plus a "|code"
     * entry when the system is null.
     */
    @Description(shortDefinition = "what", value = "Identifies the type of observation being documented. The coding references the observation structure definition resource that acts as a template for this observation type, specifying its data fields (components), behaviour, access configuration, and follow-up task settings. Every distinct observation type in Cura has a corresponding structure definition that serves as its configuration template.")
    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, summary = true, type = CodeableConceptDt.class, min = 1, max = 1)
    protected CodeableConceptDt ourCode;

    /**
     * Reference constrained to CuraCitizenFHIR. It also backs getPatientReference and
     * setPatientReference, and the search keys "patient" and "subject" both read it.
     */
    @Description(shortDefinition = "who.focus", value = "The patient, or group of patients, location, or device whose characteristics (direct or indirect) are described by the observation and into whose record the observation is placed.  Comments: Indirect characteristics may be those of a specimen, fetus, donor,  other observer (for example a relative or EMT), or any observation made about the subject.")
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, summary = true, type = CuraCitizenFHIR.class, min = 1, max = 1)
    protected ResourceReferenceDt ourSubject;

    /**
     * Choice element typed as IDatatype that holds either a DateTimeDt or a PeriodDt.
     * setValuesFromMap decides which by the first key whose conversion leaves the field non-null.
     */
    @Description(shortDefinition = "when.done", value = "The time or time-period the observed value is asserted as being true. For biological subjects - e.g. human patients - this is usually called the \"physiologically relevant time\". This is usually either the time of the procedure or of specimen collection, but very often the source of the date/time is not known, only the date/time itself.")
    @Child(name = FIELD_EFFECTIVE, order = Child.REPLACE_PARENT, summary = true, type = {DateTimeDt.class, PeriodDt.class}, min = 1, max = 1)
    protected IDatatype ourEffective;

    /**
     * Single instant. Search returns its getValueAsString.
     */
    @Description(shortDefinition = "when.recorded", value = "The date and time this observation was made available to providers, typically after the results have been reviewed and verified.")
    @Child(name = FIELD_ISSUED, order = Child.REPLACE_PARENT, summary = true, type = InstantDt.class, min = 1, max = 1)
    protected InstantDt ourIssued;

    /**
     * The base Observation exposes performer as a list, but this profile keeps one reference,
     * which may point at a practitioner, citizen or related person resource.
     */
    @Description(shortDefinition = "who.actor", value = "Who was responsible for creating observation")
    @Child(name = FIELD_PERFORMER, order = Child.REPLACE_PARENT, summary = true, type = {CuraPractitionerFHIR.class, CuraCitizenFHIR.class, CuraRelatedPersonFHIR.class}, min = 1, max = 1)
    protected ResourceReferenceDt ourPerformer;

    /**
     * Single free-text note read from the "comments" key. Search uses toString on the StringDt.
     */
    @Description(shortDefinition = "", value = "May include statements about significant, unexpected or unreliable values, or information about the source of the value where this may be relevant to the interpretation of the result.")
    @Child(name = FIELD_COMMENTS, order = Child.REPLACE_PARENT, type = StringDt.class, min = 0, max = 1)
    protected StringDt ourComments;

    /**
     * Each entry is a nested _Component with its own code and value. setValuesFromMap builds the
     * list from the "component" entry, and search forwards component.code and component.value to
     * each entry.
     */
    @Description(shortDefinition = "", value = "Contains the individual data fields that make up this observation. The set of components and their codes are defined by the observation structure definition referenced in Observation.code. Each component represents one field in the observation form as configured in the structure definition template. All recorded values for this observation are stored here.")
    @Child(name = FIELD_COMPONENT, order = Child.REPLACE_PARENT, summary = true, type = _Component.class, min = 0, max = Child.MAX_UNLIMITED)
    protected List<_Component> ourComponent;

    /**
     * These redeclare inherited Observation elements with max = 0, so the profile permits none of
     * them. The fields are never assigned here and are left out of isEmpty and
     * getAllPopulatedChildElementsOfType.
     */
    @Deprecated
    @Child(name = "identifier", order = -2, min = 0, max = 0)
    protected IElement ourIdentifier;
    @Deprecated
    @Child(name = "category", order = -2, min = 0, max = 0)
    protected IElement ourCategory;
    @Deprecated
    @Child(name = "encounter", order = -2, min = 0, max = 0)
    protected IElement ourEncounter;
    @Deprecated
    @Child(name = "specimen", order = -2, min = 0, max = 0)
    protected IElement ourSpecimen;
    @Deprecated
    @Child(name = "device", order = -2, min = 0, max = 0)
    protected IElement ourDevice;
    @Deprecated
    @Child(name = "referenceRange", order = -2, min = 0, max = 0)
    protected IElement ourReferenceRange;
    @Deprecated
    @Child(name = "related", order = -2, min = 0, max = 0)
    protected IElement ourRelated;
    @Deprecated
    @Child(name = "value", order = -2, min = 0, max = 0)
    protected IElement ourValue;
    @Deprecated
    @Child(name = "interpretation", order = -2, min = 0, max = 0)
    protected IElement ourInterpretation;
    @Deprecated
    @Child(name = "bodySite", order = -2, min = 0, max = 0)
    protected IElement ourBodySite;
    @Deprecated
    @Child(name = "method", order = -2, min = 0, max = 0)
    protected IElement ourMethod;
    @Deprecated
    @Child(name = "dataAbsentReason", order = -2, min = 0, max = 0)
    protected IElement ourDataAbsentReason;

    /**
     * Reports empty only when the inherited state and every field this class adds are empty.
     * ElementUtil counts null fields and empty lists as empty, and each present element through
     * its own isEmpty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourUnfinished, ourDynamicObservationInstructionLink, ourContext,
            ourRelevantForUserRole, ourConditionReference,
            ourTheme, ourSubTheme, ourInformationType, ourIsFollowUpTaskEnabled,
            ourMultipleFollowUpTasksAllowed, ourStepwiseDocumented, ourHasPreviousStep, ourNextStep,
            ourVisibleInCuraDialog, ourSelectedItemCalculationValue,
            ourStatus, ourCode, ourSubject, ourEffective, ourIssued, ourPerformer, ourComments, ourComponent);
    }

    /**
     * Lists the same fields in the same order as isEmpty. A field added to the class but missing
     * from either list is skipped by that operation.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourUnfinished, ourDynamicObservationInstructionLink, ourContext,
            ourRelevantForUserRole, ourConditionReference,
            ourTheme, ourSubTheme, ourInformationType, ourIsFollowUpTaskEnabled,
            ourMultipleFollowUpTasksAllowed, ourStepwiseDocumented, ourHasPreviousStep, ourNextStep,
            ourVisibleInCuraDialog, ourSelectedItemCalculationValue,
            ourStatus, ourCode, ourSubject, ourEffective, ourIssued, ourPerformer, ourComments, ourComponent);
    }

    /**
     * Gets the value(s) for *unfinished (Unfinished status)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public CuraUnfinishedDt _getUnfinished() {
        // The first call stores a new empty instance in the field and returns it, and later calls
        // return that same object, so edits through the return value change this resource. Once
        // created the field is no longer null, so the matching search branch runs but adds only
        // what the empty value yields.
        if (ourUnfinished == null) ourUnfinished = new CuraUnfinishedDt();
        return ourUnfinished;
    }

    /**
     * Stores the given object itself, null included, and returns this so that setters can be
     * chained.
     */
    public CuraDynamicObservationFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        ourUnfinished = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *dynamicObservationInstructionLink (This instruction will contain a link and a title for an instruction for a dynamic observation.)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public DynamicObservationInstructionLinkDt _getDynamicObservationInstructionLink() {
        // Follows the same lazy create-and-store rule as _getUnfinished.
        if (ourDynamicObservationInstructionLink == null)
            ourDynamicObservationInstructionLink = new DynamicObservationInstructionLinkDt();
        return ourDynamicObservationInstructionLink;
    }

    /**
     * Passing null clears the extension, and the next getter call then creates a fresh empty one.
     */
    public CuraDynamicObservationFHIR _setDynamicObservationInstructionLink(DynamicObservationInstructionLinkDt theValue) {
        ourDynamicObservationInstructionLink = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *context (Context in which the observation exists, e.g. casework/request task)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public CuraContextDt _getContext() {
        // Lazily created like the other single-valued getters. The returned CuraContextDt is live
        // state of this resource.
        if (ourContext == null) ourContext = new CuraContextDt();
        return ourContext;
    }

    public CuraDynamicObservationFHIR _setContext(CuraContextDt theValue) {
        ourContext = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *relevantForUserRole (Contains information about all user roles for which this observation is relevant.)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public List<CodeableConceptDt> _getRelevantForUserRole() {
        // Returns the live list, not a copy, so add and remove calls on it change this resource
        // directly. An empty list is created and stored on first access.
        if (ourRelevantForUserRole == null) {
            ourRelevantForUserRole = new ArrayList<CodeableConceptDt>();
        }
        return ourRelevantForUserRole;
    }

    /**
     * Keeps the caller's list as the backing list, so changes the caller later makes to it show up
     * in this resource.
     */
    public CuraDynamicObservationFHIR _setRelevantForUserRole(List<CodeableConceptDt> theValue) {
        ourRelevantForUserRole = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *conditionReference (Contains information about which conditions this observation is relevant for.)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public List<CodingDt> _getConditionReference() {
        // Live list of codings. Entries added here feed the "conditionReference" search branch
        // directly.
        if (ourConditionReference == null) {
            ourConditionReference = new ArrayList<CodingDt>();
        }
        return ourConditionReference;
    }

    public CuraDynamicObservationFHIR _setConditionReference(List<CodingDt> theValue) {
        ourConditionReference = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *theme (Linked VUM themes. Should contain only level 2 codings from FFBCondition-classification)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public List<CodeableConceptDt> _getTheme() {
        // Same live-list behaviour for themes and, further down, sub-themes.
        if (ourTheme == null) {
            ourTheme = new ArrayList<CodeableConceptDt>();
        }
        return ourTheme;
    }

    public CuraDynamicObservationFHIR _setTheme(List<CodeableConceptDt> theValue) {
        ourTheme = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *subTheme (Linked VUM sub-themes. Should contain only level 3 codings from FFBCondition-classification)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public List<CodeableConceptDt> _getSubTheme() {
        if (ourSubTheme == null) {
            ourSubTheme = new ArrayList<CodeableConceptDt>();
        }
        return ourSubTheme;
    }

    public CuraDynamicObservationFHIR _setSubTheme(List<CodeableConceptDt> theValue) {
        ourSubTheme = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *informationType (The type of observation, e.g. clinical or case observation)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public BoundCodeableConceptDt<InformationTypeValueSet> _getInformationType() {
        // A fresh value is bound to InformationTypeValueSet.VALUESET_BINDER, matching how
        // setValuesFromMap builds it.
        if (ourInformationType == null) ourInformationType = new BoundCodeableConceptDt<>(InformationTypeValueSet.VALUESET_BINDER);
        return ourInformationType;
    }

    public CuraDynamicObservationFHIR _setInformationType(BoundCodeableConceptDt<InformationTypeValueSet> theValue) {
        ourInformationType = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *isFollowUpTaskEnabled (Whether the observation default leaves a task)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public BooleanDt _getIsFollowUpTaskEnabled() {
        // Creates an unset BooleanDt, which holds neither true nor false until a value is set on
        // it.
        if (ourIsFollowUpTaskEnabled == null) ourIsFollowUpTaskEnabled = new BooleanDt();
        return ourIsFollowUpTaskEnabled;
    }

    public CuraDynamicObservationFHIR _setIsFollowUpTaskEnabled(BooleanDt theValue) {
        ourIsFollowUpTaskEnabled = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *multipleFollowUpTasksAllowed (Whether multiple tasks may be added for this observation type)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public BooleanDt _getMultipleFollowUpTasksAllowed() {
        if (ourMultipleFollowUpTasksAllowed == null) ourMultipleFollowUpTasksAllowed = new BooleanDt();
        return ourMultipleFollowUpTasksAllowed;
    }

    public CuraDynamicObservationFHIR _setMultipleFollowUpTasksAllowed(BooleanDt theValue) {
        ourMultipleFollowUpTasksAllowed = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *stepwiseDocumented (Whether the observation is stepwise documented)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public BooleanDt _getStepwiseDocumented() {
        if (ourStepwiseDocumented == null) ourStepwiseDocumented = new BooleanDt();
        return ourStepwiseDocumented;
    }

    public CuraDynamicObservationFHIR _setStepwiseDocumented(BooleanDt theValue) {
        ourStepwiseDocumented = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *hasPreviousStep (Whether there is a previous step in the documentation)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public BooleanDt _getHasPreviousStep() {
        if (ourHasPreviousStep == null) ourHasPreviousStep = new BooleanDt();
        return ourHasPreviousStep;
    }

    public CuraDynamicObservationFHIR _setHasPreviousStep(BooleanDt theValue) {
        ourHasPreviousStep = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *nextStep (Next step in the documentation)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public ResourceReferenceDt _getNextStep() {
        // The lazily created reference starts without a target, so a "nextStep" search on it
        // yields no string after null filtering.
        if (ourNextStep == null) ourNextStep = new ResourceReferenceDt();
        return ourNextStep;
    }

    public CuraDynamicObservationFHIR _setNextStep(ResourceReferenceDt theValue) {
        ourNextStep = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *visibleInCuraDialog (Whether observation should be visible in Cura Dialog)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public BooleanDt _getVisibleInCuraDialog() {
        if (ourVisibleInCuraDialog == null) ourVisibleInCuraDialog = new BooleanDt();
        return ourVisibleInCuraDialog;
    }

    public CuraDynamicObservationFHIR _setVisibleInCuraDialog(BooleanDt theValue) {
        ourVisibleInCuraDialog = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *selectedItemCalculationValue (The calculation values of the items selected in the selection lists.)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public List<SelectedItemCalculationValueDt> _getSelectedItemCalculationValue() {
        // Live list. A search for either selectedItemCalculationValue key walks every entry in it.
        if (ourSelectedItemCalculationValue == null) {
            ourSelectedItemCalculationValue = new ArrayList<SelectedItemCalculationValueDt>();
        }
        return ourSelectedItemCalculationValue;
    }

    public CuraDynamicObservationFHIR _setSelectedItemCalculationValue(List<SelectedItemCalculationValueDt> theValue) {
        ourSelectedItemCalculationValue = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *status (status)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public BoundCodeDt<ObservationStatusEnum> _getStatus() {
        // The status code created here is bound to ObservationStatusEnum.VALUESET_BINDER, as in
        // setValuesFromMap.
        if (ourStatus == null) ourStatus = new BoundCodeDt<>(ObservationStatusEnum.VALUESET_BINDER);
        return ourStatus;
    }

    public CuraDynamicObservationFHIR _setStatus(BoundCodeDt<ObservationStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *code (what)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public CodeableConceptDt _getCode() {
        // Lazy like the others. The inherited getCode throws, so this is the accessor for the
        // observation type code.
        if (ourCode == null) ourCode = new CodeableConceptDt();
        return ourCode;
    }

    public CuraDynamicObservationFHIR _setCode(CodeableConceptDt theValue) {
        ourCode = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *subject (who.focus)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public ResourceReferenceDt _getSubject() {
        // getPatientReference and setPatientReference both go through this getter, so either one
        // leaves a subject reference in place even when none existed.
        if (ourSubject == null) ourSubject = new ResourceReferenceDt();
        return ourSubject;
    }

    public CuraDynamicObservationFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *effective (when.done)*
     * <p>
     * Returns the current value, which may be null.
     * </p>
     */
    public IDatatype _getEffective() {
        // Returns the field as it is, possibly null. With two allowed types there is no single
        // empty value to create, so callers must check for null and choose DateTimeDt or PeriodDt
        // when setting.
        return ourEffective;
    }

    public CuraDynamicObservationFHIR _setEffective(IDatatype theValue) {
        ourEffective = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *issued (when.recorded)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public InstantDt _getIssued() {
        // Lazy instant with no value set. The inherited getIssued and setIssued variants throw, so
        // use this accessor.
        if (ourIssued == null) ourIssued = new InstantDt();
        return ourIssued;
    }

    public CuraDynamicObservationFHIR _setIssued(InstantDt theValue) {
        ourIssued = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *performer (who.actor)*
     * <p>
     * Returns a *mutable* instance of the datatype  allowing
     * for easy method-chaining because the resource does not currently
     * have an existing value of the correct type.
     * </p>
     */
    public ResourceReferenceDt _getPerformer() {
        // Single performer reference, created empty on first access.
        if (ourPerformer == null) ourPerformer = new ResourceReferenceDt();
        return ourPerformer;
    }

    public CuraDynamicObservationFHIR _setPerformer(ResourceReferenceDt theValue) {
        ourPerformer = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *comments ()*
     * <p>
     * definition:  May include statements about significant, unexpected or unreliable values, or information about the source of the value where this may be relevant to the interpretation of the result.
     * </p>
     */
    public StringDt _getComments() {
        // Lazy StringDt. The inherited getComments and setComments throw.
        if (ourComments == null) ourComments = new StringDt();
        return ourComments;
    }

    public CuraDynamicObservationFHIR _setComments(StringDt theValue) {
        ourComments = theValue;
        return this;
    }

    /**
     * Gets the value(s) for *component ()*
     * <p>
     * definition:  Contains the individual data fields that make up this observation. The set of components and their codes are defined by the observation structure definition referenced in Observation.code. Each component represents one field in the observation form as configured in the structure definition template. All recorded values for this observation are stored here.
     * </p>
     */
    public List<_Component> _getComponent() {
        // Live list of _Component entries. The inherited getComponent, addComponent and
        // setComponent throw, so components are added through this list.
        if (ourComponent == null) {
            ourComponent = new ArrayList<_Component>();
        }
        return ourComponent;
    }

    public CuraDynamicObservationFHIR _setComponent(List<_Component> theValue) {
        ourComponent = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set from the map first, then the fields below are
        // assigned one by one in declaration order.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // When present, the "extension" entry is cast to a MultiValuedMap keyed by extension URL,
        // so any other type there fails with ClassCastException. When it is absent, every
        // extension field below receives null as its input.
        boolean metaExtensionExists = valueMap.get("extension") != null;
        // Pattern for single-valued extensions: the whole collection under the URL goes to
        // validateMaxSizeOfList with a limit of 1, and only the first element is converted.
        // MultiValuedMap.get returns an empty collection for a missing URL, so without the
        // containsKey test iterator().next() would throw NoSuchElementException.
        ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
        ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNFINISHED)).iterator().next() : null, CuraUnfinishedDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK) : null, EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK, 1);
        // Each converted value is given this resource as the parent argument, as for every other
        // field read here.
        ourDynamicObservationInstructionLink = ValueFromObjectUtil.getValueFromObject(valueMap,
            metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK)).iterator().next() : null, DynamicObservationInstructionLinkDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONTEXT) : null, EXTURL_CONTEXT, 1);
        ourContext = ValueFromObjectUtil.getValueFromObject(valueMap, metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CONTEXT) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONTEXT)).iterator().next() : null, CuraContextDt.class, this);
        // Repeating extensions skip the size check and pass the full collection under the URL to
        // getValueFromObjectInList. As above, the containsKey test substitutes null for a missing
        // URL.
        ourRelevantForUserRole = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
            metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RELEVANTFORUSERROLE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RELEVANTFORUSERROLE) : null, CodeableConceptDt.class, this);
        ourConditionReference = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
            metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CONDITIONREFERENCE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONDITIONREFERENCE) : null, CodingDt.class, this);
        ourTheme = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
            metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_THEME) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_THEME) : null, CodeableConceptDt.class, this);
        ourSubTheme = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
            metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SUBTHEME) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUBTHEME) : null, CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_INFORMATIONTYPE) : null, EXTURL_INFORMATIONTYPE, 1);
        // The binder is passed in, but neither the map nor a parent resource, unlike the
        // getValueFromObject calls around it.
        ourInformationType = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
            metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_INFORMATIONTYPE) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_INFORMATIONTYPE)).iterator().next() : null, InformationTypeValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISFOLLOWUPTASKENABLED) : null, EXTURL_ISFOLLOWUPTASKENABLED, 1);
        ourIsFollowUpTaskEnabled = ValueFromObjectUtil.getValueFromObject(valueMap, metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ISFOLLOWUPTASKENABLED) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISFOLLOWUPTASKENABLED)).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED) : null, EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED, 1);
        ourMultipleFollowUpTasksAllowed = ValueFromObjectUtil.getValueFromObject(valueMap, metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED)).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STEPWISEDOCUMENTED) : null, EXTURL_STEPWISEDOCUMENTED, 1);
        ourStepwiseDocumented = ValueFromObjectUtil.getValueFromObject(valueMap, metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STEPWISEDOCUMENTED) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STEPWISEDOCUMENTED)).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_HASPREVIOUSSTEP) : null, EXTURL_HASPREVIOUSSTEP, 1);
        ourHasPreviousStep = ValueFromObjectUtil.getValueFromObject(valueMap, metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_HASPREVIOUSSTEP) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_HASPREVIOUSSTEP)).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_NEXTSTEP) : null, EXTURL_NEXTSTEP, 1);
        // nextStep is converted to a ResourceReferenceDt from the first value under its URL.
        ourNextStep = ValueFromObjectUtil.getValueFromObject(valueMap, metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_NEXTSTEP) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_NEXTSTEP)).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_VISIBLEINCURADIALOG) : null, EXTURL_VISIBLEINCURADIALOG, 1);
        ourVisibleInCuraDialog = ValueFromObjectUtil.getValueFromObject(valueMap, metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_VISIBLEINCURADIALOG) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_VISIBLEINCURADIALOG)).iterator().next() : null, BooleanDt.class, this);
        // All selected-item calculation values under the URL are converted together, in the order
        // the multimap gives for that key.
        ourSelectedItemCalculationValue = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
            metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SELECTEDITEMCALCULATIONVALUE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SELECTEDITEMCALCULATIONVALUE) : null, SelectedItemCalculationValueDt.class, this);
        // Pattern for core elements: the map value may be a List or a single object, and for a
        // List only element 0 is used after the size check with a limit of 1. For example, status
        // given as ["final"] or as "final" reaches the binder as "final". An empty list reaching
        // get(0) throws IndexOutOfBoundsException.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status is converted by getValueFromObjectInBoundCode with
        // ObservationStatusEnum.VALUESET_BINDER, without the map or a parent.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<Object>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), ObservationStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // code, subject, issued, performer and comments follow the same list-or-single pattern,
        // each with this resource as the parent argument.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // The effective choice is resolved by trying keys in a fixed order, each only while
        // ourEffective is still null. "effectivePeriod" is tried as PeriodDt, then
        // "effectiveDateTime" as DateTimeDt. If a map carries both keys and the period converts,
        // the date-time key is never read.
        if (ourEffective == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_EFFECTIVE + "Period"), FIELD_EFFECTIVE + "Period", 1);
            ourEffective = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_EFFECTIVE + "Period") instanceof List ? ((List<Object>) valueMap.get(FIELD_EFFECTIVE + "Period")).get(0) : valueMap.get(FIELD_EFFECTIVE + "Period"), PeriodDt.class, this);
        }

        if (ourEffective == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_EFFECTIVE + "DateTime"), FIELD_EFFECTIVE + "DateTime", 1);
            ourEffective = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_EFFECTIVE + "DateTime") instanceof List ? ((List<Object>) valueMap.get(FIELD_EFFECTIVE + "DateTime")).get(0) : valueMap.get(FIELD_EFFECTIVE + "DateTime"), DateTimeDt.class, this);
        }

        // A bare "effective" key is tried last, first as PeriodDt and then as DateTimeDt. The
        // stored type depends on which conversion first returns non-null, so swapping these two
        // blocks can change it.
        if (ourEffective == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_EFFECTIVE), FIELD_EFFECTIVE, 1);
            ourEffective = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_EFFECTIVE) instanceof List ? ((List<Object>) valueMap.get(FIELD_EFFECTIVE)).get(0) : valueMap.get(FIELD_EFFECTIVE), PeriodDt.class, this);
        }

        // Both bare-key attempts read and size-check the same "effective" entry; only the target
        // class differs.
        if (ourEffective == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_EFFECTIVE), FIELD_EFFECTIVE, 1);
            ourEffective = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_EFFECTIVE) instanceof List ? ((List<Object>) valueMap.get(FIELD_EFFECTIVE)).get(0) : valueMap.get(FIELD_EFFECTIVE), DateTimeDt.class, this);
        }

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ISSUED), FIELD_ISSUED, 1);
        // issued is converted to an InstantDt from the single value or the first list element.
        ourIssued = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ISSUED) instanceof List ? ((List<Object>) valueMap.get(FIELD_ISSUED)).get(0) : valueMap.get(FIELD_ISSUED), InstantDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PERFORMER), FIELD_PERFORMER, 1);
        // A performer given as a list goes through the size check with a limit of 1, matching the
        // single reference this profile holds.
        ourPerformer = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PERFORMER) instanceof List ? ((List<Object>) valueMap.get(FIELD_PERFORMER)).get(0) : valueMap.get(FIELD_PERFORMER), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_COMMENTS), FIELD_COMMENTS, 1);
        ourComments = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_COMMENTS) instanceof List ? ((List<Object>) valueMap.get(FIELD_COMMENTS)).get(0) : valueMap.get(FIELD_COMMENTS), StringDt.class, this);

        // The whole "component" entry goes to getValueFromObjectInList for _Component, with this
        // resource as the parent argument. There is no size check because the element repeats.
        ourComponent = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_COMPONENT), _Component.class, this);

        // The list repeats every EXTURL constant of this class that is read above. An extension
        // read added without its URL here leaves the two sets out of step.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
            EXTURL_UNFINISHED, EXTURL_DYNAMICOBSERVATIONINSTRUCTIONLINK, EXTURL_CONTEXT, EXTURL_RELEVANTFORUSERROLE, EXTURL_CONDITIONREFERENCE,
            EXTURL_THEME, EXTURL_SUBTHEME, EXTURL_INFORMATIONTYPE,
            EXTURL_ISFOLLOWUPTASKENABLED, EXTURL_MULTIPLEFOLLOWUPTASKSALLOWED, EXTURL_STEPWISEDOCUMENTED,
            EXTURL_HASPREVIOUSSTEP, EXTURL_NEXTSTEP, EXTURL_VISIBLEINCURADIALOG, EXTURL_SELECTEDITEMCALCULATIONVALUE), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so asking for the patient reference of an observation without
        // a subject first creates and stores an empty subject reference, then returns its
        // reference id.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes the id into the subject reference, creating the reference first if none exists.
        _getSubject().setReference(id);
    }

    /**
     * Gets the values of the searchparameter which belongs to the field-name
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Collects string forms of the field named by searchParam; an unrecognised name matches no
        // case and yields an empty list. Every branch checks its field for null, so fields never
        // set contribute nothing.
        List<String> values = new ArrayList<>();
        switch (searchParam) {
            // _id adds the id value only when the id is not empty.
            case "_id":
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            // Keys with a dot are forwarded to the nested type with everything up to and including
            // the first dot removed. For "unfinished.practitioner", indexOf(".") is 10, so
            // substring(11) passes "practitioner".
            case "unfinished.date":
            case "unfinished.practitioner":
                if (ourUnfinished != null) {
                    values.addAll(ourUnfinished.getFieldValuesForSearchParam(searchParam.substring(searchParam.indexOf(".") + 1)));
                }
                break;
            // Same prefix stripping: "dynamicObservationInstructionLink.instructionsLinkUrl"
            // reaches the nested type as "instructionsLinkUrl".
            case "dynamicObservationInstructionLink.instructionsLinkUrl":
            case "dynamicObservationInstructionLink.instructionsLinkText":
                if (ourDynamicObservationInstructionLink != null) {
                    values.addAll(ourDynamicObservationInstructionLink.getFieldValuesForSearchParam(searchParam.substring(searchParam.indexOf(".") + 1)));
                }
                break;
            // "context.secondaryReference" is forwarded as "secondaryReference". The nested
            // CuraContextDt decides what each key returns.
            case "context.reference":
            case "context.subreference":
            case "context.secondaryReference":
                if (ourContext != null) {
                    values.addAll(ourContext.getFieldValuesForSearchParam(searchParam.substring(searchParam.indexOf(".") + 1)));
                }
                break;
            // Each coding becomes "system|code", so system "s" with code "c" gives "s|c". When the
            // system is null, the extra entry "|c" is added alongside the concatenated one.
            case "relevantForUserRole":
                if (ourRelevantForUserRole != null) {
                    for (CodeableConceptDt codeableConcept : ourRelevantForUserRole) {
                        for (CodingDt coding : codeableConcept.getCoding()) {
                            String system = coding.getSystem();
                            values.add(system + "|" + coding.getCode());
                            if (system == null) {
                                values.add("|" + coding.getCode());
                            }
                        }
                    }
                }
                break;
            // Codings are held directly here, giving one string per coding plus the "|code" form
            // when the system is null.
            case "conditionReference":
                if (ourConditionReference != null) {
                    for (CodingDt coding : ourConditionReference) {
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // Same flattening as relevantForUserRole: every coding of every theme concept, in list
            // order.
            case "theme":
                if (ourTheme != null) {
                    for (CodeableConceptDt codeableConcept : ourTheme) {
                        for (CodingDt coding : codeableConcept.getCoding()) {
                            String system = coding.getSystem();
                            values.add(system + "|" + coding.getCode());
                            if (system == null) {
                                values.add("|" + coding.getCode());
                            }
                        }
                    }
                }
                break;
            // Sub-themes are flattened exactly like themes.
            case "subTheme":
                if (ourSubTheme != null) {
                    for (CodeableConceptDt codeableConcept : ourSubTheme) {
                        for (CodingDt coding : codeableConcept.getCoding()) {
                            String system = coding.getSystem();
                            values.add(system + "|" + coding.getCode());
                            if (system == null) {
                                values.add("|" + coding.getCode());
                            }
                        }
                    }
                }
                break;
            case "informationType":
                // Reads the codings of the bound concept. A value created empty by the lazy getter
                // has no codings and adds nothing.
                if (ourInformationType != null) {
                    for (CodingDt coding : ourInformationType.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // Booleans use getValueAsString, so a set value yields "true" or "false" and an unset
            // one yields null, which the final filter removes.
            case "isFollowUpTaskEnabled":
                if (ourIsFollowUpTaskEnabled != null) {
                    values.add(ourIsFollowUpTaskEnabled.getValueAsString());
                }
                break;
            case "multipleFollowUpTasksAllowed":
                if (ourMultipleFollowUpTasksAllowed != null) {
                    values.add(ourMultipleFollowUpTasksAllowed.getValueAsString());
                }
                break;
            case "stepwiseDocumented":
                if (ourStepwiseDocumented != null) {
                    values.add(ourStepwiseDocumented.getValueAsString());
                }
                break;
            case "hasPreviousStep":
                if (ourHasPreviousStep != null) {
                    values.add(ourHasPreviousStep.getValueAsString());
                }
                break;
            // Returns the reference value as a single string. A reference without a target gives
            // null, which is filtered out later.
            case "nextStep":
                if (ourNextStep != null) {
                    values.add(ourNextStep.getReference().getValue());
                }
                break;
            case "visibleInCuraDialog":
                if (ourVisibleInCuraDialog != null) {
                    values.add(ourVisibleInCuraDialog.getValueAsString());
                }
                break;
            // Both selectedItemCalculationValue keys are passed to every entry as "mapping" or
            // "valueSetId", and all results are appended in list order.
            case "selectedItemCalculationValue.mapping":
            case "selectedItemCalculationValue.valueSetId":
                if (ourSelectedItemCalculationValue != null) {
                    for (SelectedItemCalculationValueDt selectedItemCalculationValueDt : ourSelectedItemCalculationValue) {
                        values.addAll(selectedItemCalculationValueDt.getFieldValuesForSearchParam(searchParam.substring(searchParam.indexOf(".") + 1)));
                    }
                }
                break;
            // The status code string held by the bound code, for example "final" when set from
            // ObservationStatusEnum.FINAL.
            case "status":
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;
            case "code":
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // "patient" and "subject" are aliases, and both return the subject reference value.
            case "patient":
            case "subject":
                if (ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }
                break;
            // Uses toString of whichever datatype is stored, DateTimeDt or PeriodDt, so the string
            // form comes from that class rather than from getValueAsString.
            case "effective":
                if (ourEffective != null) {
                    values.add(ourEffective.toString());
                }
                break;
            case "issued":
                // issued uses getValueAsString of the instant.
                if (ourIssued != null) {
                    values.add(ourIssued.getValueAsString());
                }
                break;
            case "performer":
                if (ourPerformer != null) {
                    values.add(ourPerformer.getReference().getValue());
                }
                break;
            // Unlike the other nested keys, the full name with its prefix goes to each component,
            // whose own switch matches "component.code" and "component.value". "component.summary"
            // is handled there but not routed from here.
            case "component.code":
            case "component.value":
                if (ourComponent != null) {
                    for (_Component part : ourComponent) {
                        values.addAll(part.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            // comments use toString of the StringDt rather than getValue.
            case "comments":
                if (ourComments != null) {
                    values.add(ourComments.toString());
                }
                break;
        }

        // Removes every occurrence of null, "null" and "" from the list, so a list such as ["s|c",
        // null, ""] comes back as ["s|c"].
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Nested block for one component, made of a code naming the field, a value of one of nine
     * types, and an optional summary extension. It overrides the inherited Observation.Component
     * accessors to throw, so its state is reached through _getCode, _getValue and _getSummary. It
     * is filled from a map with the owning resource passed in as parent.
     */
    @Block
    public static class _Component extends Observation.Component implements CuraFhirDataType {
        /**
         * Extension URL for the summary flag. setValuesFromMap reads it and passes it as the only
         * known URL to handleUnknownExtensions.
         */
        public static final String EXTURL_SUMMARY = "http://curafhir.dk/x/Component/summary";

        public static final String FIELD_SUMMARY = "summary";
        public static final String FIELD_CODE = "code";
        public static final String FIELD_VALUE = "value";

        /**
         * Optional BooleanDt extension. The "component.summary" search key reads it with
         * getValueAsString.
         */
        @Description(shortDefinition = "", value = "The summary of the observation")
        @Extension(definedLocally = false, isModifier = false, url = EXTURL_SUMMARY)
        @Child(name = FIELD_SUMMARY, type = BooleanDt.class, max = 1, min = 0)
        protected BooleanDt ourSummary;

        /**
         * Required code that replaces the parent definition. The inherited getCode and setCode of
         * this block throw.
         */
        @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, summary = true, modifier = false, type = CodeableConceptDt.class, min = 1, max = 1)
        @Description(shortDefinition = "what", value = "Describes what was observed. Sometimes this is called the observation \"code\"")
        protected CodeableConceptDt ourCode;

        @Child(name = FIELD_VALUE, order = Child.REPLACE_PARENT, modifier = false, type = {QuantityDt.class, CodeableConceptDt.class, StringDt.class, RangeDt.class, RatioDt.class, TimeDt.class, DateTimeDt.class, PeriodDt.class, AttachmentDt.class}, summary = true, min = 0, max = 1)
        @Description(shortDefinition = "", value = "The information determined as a result of making the observation, if the information has a simple value")
        protected IDatatype ourValue;

        /**
         * Inherited elements redeclared with max = 0 and never assigned here, so they take no part
         * in isEmpty or child traversal.
         */
        @Deprecated
        @Child(name = "dataAbsentReason", order = -2, min = 0, max = 0)
        protected IElement ourDataAbsentReason;

        @Deprecated
        @Child(name = "referenceRange", order = -2, min = 0, max = 0)
        protected IElement ourReferenceRange;

        /**
         * Reports empty only if the inherited state and the summary, code and value are all empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourSummary, ourCode, ourValue);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Covers the same three fields as isEmpty.
            return ElementUtil.allPopulatedChildElements(theType, ourSummary, ourCode, ourValue);
        }

        /**
         * Gets the value(s) for *summary (The summary of the observation)*
         * <p>
         * Returns a *mutable* instance of the datatype  allowing
         * for easy method-chaining because the resource does not currently
         * have an existing value of the correct type.
         * </p>
         */
        public BooleanDt _getSummary() {
            // The first call stores an unset BooleanDt, and later calls return that same object.
            if (ourSummary == null) ourSummary = new BooleanDt();
            return ourSummary;
        }

        public _Component _setSummary(BooleanDt theValue) {
            ourSummary = theValue;
            return this;
        }

        /**
         * Lazy code accessor, used in place of the throwing getCode.
         */
        public CodeableConceptDt _getCode() {
            if (ourCode == null) ourCode = new CodeableConceptDt();
            return ourCode;
        }

        public _Component _setCode(CodeableConceptDt theValue) {
            ourCode = theValue;
            return this;
        }

        /**
         * Returns null when no value was set. Nothing is created lazily because the value has nine
         * possible types.
         */
        public IDatatype _getValue() {
            return ourValue;
        }

        public _Component _setValue(IDatatype theValue) {
            ourValue = theValue;
            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part (getIdPart) of the id read from the map becomes this element's id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            // Extensions are handled as in the resource. The "extension" entry is cast to a
            // MultiValuedMap, and containsKey guards iterator().next() against the empty
            // collection returned for a missing URL.
            boolean metaExtensionExists = valueMap.get("extension") != null;
            ValueFromObjectUtil.validateMaxSizeOfList(metaExtensionExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUMMARY) : null, EXTURL_SUMMARY, 1);
            // Converted values receive parentResource, not this block, as the parent argument.
            ourSummary = ValueFromObjectUtil.getValueFromObject(valueMap, metaExtensionExists && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SUMMARY) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUMMARY)).iterator().next() : null, BooleanDt.class, parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
            ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, parentResource);

            // The value type is decided by trying suffixed keys in a fixed order, each only while
            // ourValue is still null: Attachment, CodeableConcept, Period, Quantity, Range, Ratio,
            // DateTime, String, Time. A map carrying both "valueQuantity" and "valueString" ends
            // up with the QuantityDt, provided the quantity converts.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "Attachment"), FIELD_VALUE + "Attachment", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE + "Attachment") instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE + "Attachment")).get(0) : valueMap.get(FIELD_VALUE + "Attachment"), AttachmentDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "CodeableConcept"), FIELD_VALUE + "CodeableConcept", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE + "CodeableConcept") instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE + "CodeableConcept")).get(0) : valueMap.get(FIELD_VALUE + "CodeableConcept"), CodeableConceptDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "Period"), FIELD_VALUE + "Period", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE + "Period") instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE + "Period")).get(0) : valueMap.get(FIELD_VALUE + "Period"), PeriodDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "Quantity"), FIELD_VALUE + "Quantity", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE + "Quantity") instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE + "Quantity")).get(0) : valueMap.get(FIELD_VALUE + "Quantity"), QuantityDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "Range"), FIELD_VALUE + "Range", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE + "Range") instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE + "Range")).get(0) : valueMap.get(FIELD_VALUE + "Range"), RangeDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "Ratio"), FIELD_VALUE + "Ratio", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE + "Ratio") instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE + "Ratio")).get(0) : valueMap.get(FIELD_VALUE + "Ratio"), RatioDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "DateTime"), FIELD_VALUE + "DateTime", 1);
                // "valueDateTime" is tried before "valueString" and "valueTime", so a component
                // carrying both a date-time and a string keeps the date-time.
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE + "DateTime") instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE + "DateTime")).get(0) : valueMap.get(FIELD_VALUE + "DateTime"), DateTimeDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "String"), FIELD_VALUE + "String", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE + "String") instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE + "String")).get(0) : valueMap.get(FIELD_VALUE + "String"), StringDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "Time"), FIELD_VALUE + "Time", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE + "Time") instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE + "Time")).get(0) : valueMap.get(FIELD_VALUE + "Time"), TimeDt.class, parentResource);
            }

            // Fallback for a plain "value" key without a value type suffix
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE) instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE), AttachmentDt.class, parentResource);
            }

            // The bare "value" key is tried against the same types in the same order, starting
            // with AttachmentDt above. The first conversion that returns non-null fixes the stored
            // type, so reordering these blocks changes what a bare value becomes.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE) instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE), CodeableConceptDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE) instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE), PeriodDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE) instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE), QuantityDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE) instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE), RangeDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE) instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE), RatioDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE) instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE), DateTimeDt.class, parentResource);
            }

            // Each bare-key block re-reads and re-checks the same "value" entry; only the target
            // class changes.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE) instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE), StringDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_VALUE) instanceof List ? ((List<Object>) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE), TimeDt.class, parentResource);
            }

            // Only the summary URL is listed as known. handleUnknownExtensions receives both this
            // block and parentResource.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_SUMMARY), valueMap);
        }

        /**
         * Gets the values of the searchparameter which belongs to the field-name
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Matches full prefixed names such as "component.code", which the resource's search
            // method forwards unchanged. Other names yield an empty list.
            List<String> values = new ArrayList<>();
            switch (searchParam) {
                // "component.summary" gives "true" or "false" from the flag, or nothing when the
                // flag is unset.
                case "component.summary":
                    if (ourSummary != null) {
                        values.add(ourSummary.getValueAsString());
                    }
                    break;
                case "component.code":
                    // Codings become "system|code" strings, with an extra "|code" entry when the
                    // system is null, the same as for the resource's own code.
                    if (ourCode != null) {
                        for (CodingDt coding : ourCode.getCoding()) {
                            String system = coding.getSystem();
                            values.add(system + "|" + coding.getCode());
                            if (system == null) {
                                values.add("|" + coding.getCode());
                            }
                        }
                    }
                    break;
                case "component.value":
                    if (ourValue != null) {
                        // The value uses toString of the stored datatype, so a QuantityDt and a
                        // StringDt produce strings in their own classes' formats.
                        values.add(ourValue.toString());
                    }
                    break;
            }

            // Drops null, "null" and "" entries before the list goes back to the resource, which
            // appends it to its own result.
            values.removeAll(Arrays.asList(null, "null", ""));
            return values;
        }

        @Deprecated
        @Override
        public CodeableConceptDt getCode() {
            // getCode and the other inherited accessors of this block throw
            // UnsupportedOperationException. _getCode, _getValue and their setters hold the real
            // state.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getDataAbsentReason() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public IDatatype getValue() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Reference ranges are excluded by the max = 0 child above, and every reference-range
         * accessor of this block throws.
         */
        @Deprecated
        @Override
        public List getReferenceRange() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component addReferenceRange(ReferenceRange theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setCode(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setDataAbsentReason(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setReferenceRange(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setValue(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ReferenceRange addReferenceRange() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ReferenceRange getReferenceRangeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    // The inherited Observation accessors are unsupported; use the underscore-prefixed accessors instead.

    @Deprecated
    @Override
    public IDatatype getEffective() {
        // getEffective throws. The effective value lives in ourEffective and is read through
        // _getEffective, which may return null.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getValue() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base getStatus returns a String. Here the status is a BoundCodeDt, read with
     * _getStatus().getValue().
     */
    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getComments() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base getIssued returns a Date. Here, use _getIssued() and call getValue on it when a
     * Date is needed.
     */
    @Deprecated
    @Override
    public Date getIssued() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base getPerformer returns a list, while this profile holds one reference in
     * ourPerformer, reached through _getPerformer.
     */
    @Deprecated
    @Override
    public List getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSpecimen() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getDevice() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Components are _Component instances held in ourComponent. This raw-typed base getter throws
     * rather than exposing them.
     */
    @Deprecated
    @Override
    public List getComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getMethod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getDataAbsentReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getInterpretation() {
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
    public ResourceReferenceDt addPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.Component addComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.Component getComponentFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.ReferenceRange addReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.ReferenceRange getReferenceRangeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.Related addRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.Related getRelatedFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The element-level getters for status, issued and comments throw as well. The underscore
     * getters return the equivalent element objects.
     */
    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public InstantDt getIssuedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getCommentsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setStatus overloads throw; set a bound code through _getStatus() or _setStatus.
     */
    @Deprecated
    @Override
    public Observation setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setStatus(ObservationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * setEffective throws. _setEffective stores any IDatatype given, null included.
     */
    @Deprecated
    @Override
    public Observation setEffective(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssued(InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * setIssued(Date, precision) and setIssuedWithMillisPrecision both throw; set the value on the
     * InstantDt returned by _getIssued.
     */
    @Deprecated
    @Override
    public Observation setIssued(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssuedWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setPerformer(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setValue(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setInterpretation(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setBodySite(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setMethod(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setSpecimen(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setDevice(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setReferenceRange(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setRelated(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * setComponent and addComponent throw; add _Component entries to the list returned by
     * _getComponent.
     */
    @Deprecated
    @Override
    public Observation setComponent(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setComments overloads throw; use _setComments or _getComments.
     */
    @Deprecated
    @Override
    public Observation setComments(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComments(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setDataAbsentReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * addComponent(Observation.Component) throws even when given a _Component.
     */
    @Deprecated
    @Override
    public Observation addComponent(Observation.Component theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addReferenceRange(ReferenceRange theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addRelated(Related theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraDynamicObservation wrap() {
        // Each call builds a new CuraDynamicObservation around this instance.
        return new CuraDynamicObservation(this);
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself. Otherwise the other object must be of
        // exactly this class, and this resource must have a non-empty id.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraDynamicObservationFHIR that = (CuraDynamicObservationFHIR) o;
        // Comparison goes to the id objects' own equals, so two observations with equal ids count
        // as equal whatever their other fields hold.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which matches equals, since equal objects share the id. An instance
        // with an empty id still hashes, though it is equal only to itself.
        return Objects.hashCode(getId());
    }
}
