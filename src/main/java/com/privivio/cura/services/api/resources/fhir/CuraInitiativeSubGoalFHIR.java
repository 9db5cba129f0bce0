/*
 * Represents a sub-goal as a HAPI FHIR DSTU2 Goal resource whose own fields replace the parent's
 * children. It adds five extension fields (goal and provider references, follow-up date, decision
 * timestamp and conclusion) next to subject, start, target, description and status, while every
 * other Goal child is capped at zero occurrences and the inherited accessors throw
 * UnsupportedOperationException. Data comes in through setValuesFromMap, which reads plain values
 * and a multi-valued map of extensions keyed by URL, checks that each appears at most once and
 * converts it through ValueFromObjectUtil. The underscore-prefixed getters create empty elements
 * on demand, and getFieldValuesForSearchParam reads the same fields back as strings for search.
 * Equality and hashing both rest on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Goal;
import ca.uhn.fhir.model.dstu2.valueset.GoalPriorityEnum;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimestampDt;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A Fhir Goal resource for an initiative sub goal
 */
@ResourceDef(name = CuraInitiativeSubGoalFHIR.FHIR_NAME,
        id = CuraInitiativeSubGoalFHIR.FHIR_ID,
        profile = CuraInitiativeSubGoalFHIR.FHIR_PROFILE)
@Description(value = "A sub goal for helping this citizen for the specific providers activities - related to a higher Initiative Goal")
public class CuraInitiativeSubGoalFHIR extends Goal implements CuraFhirResource, PatientAware {

    /**
     * FHIR_ID is built into the profile URL and into four of the five extension URLs, so changing
     * it changes the URLs under which these extensions are written and matched when a map is read
     * back.
     */
    public static final String FHIR_ID = "CuraInitiativeSubGoal";
    /**
     * The resource name is the base type name, so the resource keeps the standard Goal type and is
     * told apart from other Goals only by its profile.
     */
    public static final String FHIR_NAME = "Goal";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT ="subject";
    public static final String FIELD_GOAL = "goal";
    public static final String FIELD_PROVIDER = "provider";
    public static final String FIELD_FOLLOWUPDATE = "followupDate";
    /**
     * Besides naming the child, its length plus one is used in getFieldValuesForSearchParam to
     * strip the "decisionTimestamp." prefix from sub-parameters.
     */
    public static final String FIELD_DECISIONTIMESTAMP = "decisionTimestamp";
    public static final String FIELD_CONCLUSION = "conclusion";

    // - The following are different custom fields of this object.
    public static final String EXTURL_CONCLUSION = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_CONCLUSION;
    /**
     * Unlike the other four extension URLs, this one does not embed FHIR_ID, so it stays the same
     * if FHIR_ID changes.
     */
    public static final String EXTURL_DECISIONTIMESTAMP = "http://curafhir.dk/x/CuraTimestamp";
    public static final String EXTURL_FOLLOWUPDATE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_FOLLOWUPDATE;
    public static final String EXTURL_GOAL = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_GOAL;
    public static final String EXTURL_PROVIDER = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_PROVIDER;

    /**
     * Start and target are read from the map under these keys, but only after the alternative keys
     * "startDate" and "targetDate" have been tried.
     */
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_START = "start";
    public static final String FIELD_TARGET = "target";

    /**
     * The goal this sub-goal belongs to
     */
    @Extension(url = EXTURL_GOAL, isModifier = false, definedLocally = false)
    @Child(name = FIELD_GOAL, min = 1, max = 1, type = CuraInitiativeGoalFHIR.class)
    @Description(shortDefinition = "",
            value = "The goal this sub-goal belongs to")
    protected ResourceReferenceDt ourGoal;

    /**
     * The organization that executes on this sub-goal
     */
    @Extension(url = EXTURL_PROVIDER, isModifier = false, definedLocally = false)
    @Child(name = FIELD_PROVIDER, min = 1, max = 1, type = CuraOrganizationFHIR.class)
    @Description(shortDefinition = "",
            value = "The organization that execute on this sub-goal")
    protected ResourceReferenceDt ourProvider;

    /**
     * The followup date of this sub-goal
     */
    @Extension(url = EXTURL_FOLLOWUPDATE, isModifier = false, definedLocally = false)
    @Child(name = FIELD_FOLLOWUPDATE, max = 1, type = DateDt.class)
    @Description(shortDefinition = "",
            value = "The followup-date of this sub-goal")
    protected DateDt ourFollowupDate;

    /**
     * DecisionTimestamp.
     */
    @Extension(url = EXTURL_DECISIONTIMESTAMP, isModifier = false, definedLocally = false)
    @Child(name = FIELD_DECISIONTIMESTAMP, type = CuraTimestampDt.class, max = 1)
    @Description(shortDefinition = "",
            value = "Contains the details related to the practitioner that created the sub goal.")
    protected CuraTimestampDt ourDecisionTimestamp;

    /**
     * The conclusion of this sub-goal
     */
    @Extension(url = EXTURL_CONCLUSION, isModifier = false, definedLocally = false)
    @Child(name = FIELD_CONCLUSION, max = 1,
            type = StringDt.class)
    @Description(shortDefinition = "",
            value = "The conclusion of a (closed) sub goal. Is used as input for status notes on orders.")
    protected StringDt ourConclusion;

    /**
     * Identifies the patient, group or organization for whom the goal is being established.
     */
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, min = 1, summary = true, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "who.focus",
            value = "Identifies the patient, group or organization for whom the goal is being established.")
    protected ResourceReferenceDt ourSubject;

    /**
     * When goal pursuit begins.
     */
    @Child(name = FIELD_START, order = Child.REPLACE_PARENT, summary = true, type = DateDt.class)
    @Description(shortDefinition = "",
            value = "Date of starting implementing this sub-goal")
    protected DateDt ourStart;

    /**
     * Reach goal before or on this date
     */
    @Child(name = FIELD_TARGET, order = Child.REPLACE_PARENT, summary = true, type = DateDt.class)
    @Description(shortDefinition = "",
            value = "Reach goal before or on this date")
    protected DateDt ourTarget;

    /**
     * The title of the sub-goal.
     */
    @Child(name = FIELD_DESCRIPTION, order = Child.REPLACE_PARENT, min = 1, summary = true, type = StringDt.class)
    @Description(shortDefinition = "",
            value = "The title of the sub-goal.")
    protected StringDt ourDescription;


    // Bound code binding
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, summary = true, min = 1, max = 1, modifier = true, type = CodeDt.class)
    @Description(shortDefinition = "status", value = "Indicates whether the goal has been reached and is still considered relevant")
    protected BoundCodeDt<GoalStatusEnum> ourStatus;


    // The following fields are deprecated as they are not used by Cura
    @Child(name = "author", order = Child.REPLACE_PARENT, max = 0)
    @Deprecated protected IElement ourAuthor;
    /**
     * A max of 0 together with REPLACE_PARENT allows no occurrences of these inherited Goal
     * children. They are also left out of isEmpty and getAllPopulatedChildElementsOfType, and
     * their inherited accessors below throw.
     */
    @Child(name = "category", order = Child.REPLACE_PARENT, max = 0)
    @Deprecated protected IElement ourCategory;
    @Child(name = "identifier", order = Child.REPLACE_PARENT, max = 0)
    @Deprecated protected IElement ourIdentifier;
    @Child(name = "statusDate", order = Child.REPLACE_PARENT, max = 0)
    @Deprecated protected IElement ourStatusDate;
    @Child(name = "statusReason", order = Child.REPLACE_PARENT, max = 0)
    @Deprecated protected IElement ourStatusReason;
    @Child(name = "priority", order = Child.REPLACE_PARENT, max = 0)
    @Deprecated protected IElement ourPriority;
    @Child(name = "note", order = Child.REPLACE_PARENT, max = 0)
    @Deprecated protected IElement ourNote;
    @Child(name = "addresses", order = Child.REPLACE_PARENT, max = 0)
    @Deprecated protected IElement ourAddresses;
    @Child(name = "outcome", order = Child.REPLACE_PARENT, max = 0)
    @Deprecated protected IElement ourOutcome;


    /**
     * Reports empty only when the parent's own elements are empty and each of the ten fields
     * declared here is null or empty, so an element created but left blank by a lazy getter still
     * counts as empty. A new field must be added both here and in the next method.
     */
    @Override public boolean isEmpty() {
        return super.isEmpty() && (ElementUtil.isEmpty(ourGoal, ourProvider, ourFollowupDate, ourDecisionTimestamp, ourConclusion, ourSubject, ourStart, ourTarget, ourDescription, ourStatus));
    }

    /**
     * Searches only the ten fields declared here, not the parent, so the zero-occurrence children
     * above are never returned. The argument list must stay in step with isEmpty.
     */
    @Override public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) { return ElementUtil.allPopulatedChildElements(theType, ourGoal, ourProvider, ourFollowupDate, ourDecisionTimestamp, ourConclusion, ourSubject, ourStart, ourTarget, ourDescription, ourStatus); }

    /**
     * Never returns null: on first use it stores a new empty reference in the field. After that,
     * null checks on ourGoal (as in getFieldValuesForSearchParam) see a non-null object whose
     * reference value may still be null.
     */
    public ResourceReferenceDt _getGoal() { if (this.ourGoal == null) {	this.ourGoal = new ResourceReferenceDt(); } return this.ourGoal; }

    /**
     * Returns this so calls can be chained; passing null clears the field, and the next _getGoal
     * call creates a new empty reference.
     */
    public CuraInitiativeSubGoalFHIR _setGoal(ResourceReferenceDt theValue) { this.ourGoal = theValue; return this; }

    public ResourceReferenceDt _getProvider() { if (this.ourProvider == null) {	this.ourProvider = new ResourceReferenceDt(); } return this.ourProvider; }

    public CuraInitiativeSubGoalFHIR _setProvider(ResourceReferenceDt theValue) { this.ourProvider = theValue; return this; }

    /**
     * Like the other lazy getters, this one installs an empty DateDt, so after a call
     * ourFollowupDate is no longer null even when no date was ever set.
     */
    public DateDt _getFollowupDate() { if (this.ourFollowupDate == null) {	this.ourFollowupDate = new DateDt(); } return this.ourFollowupDate; }

    public CuraInitiativeSubGoalFHIR _setFollowupDate(DateDt theValue) { this.ourFollowupDate = theValue; return this; }

    /**
     * Creates an empty CuraTimestampDt on first access; search on the decisionTimestamp
     * sub-parameters then delegates to this object instead of skipping it.
     */
    public CuraTimestampDt _getDecisionTimestamp() { if (this.ourDecisionTimestamp == null) {	this.ourDecisionTimestamp = new CuraTimestampDt(); } return this.ourDecisionTimestamp; }

    public CuraInitiativeSubGoalFHIR _setDecisionTimestamp(CuraTimestampDt theValue) { this.ourDecisionTimestamp = theValue; return this; }

    public StringDt _getConclusion() { if (this.ourConclusion == null) { this.ourConclusion = new StringDt(); } return this.ourConclusion; }

    public CuraInitiativeSubGoalFHIR _setConclusion(StringDt theValue) { this.ourConclusion = theValue; return this; }

    /**
     * Backs getPatientReference and setPatientReference, so those calls also create an empty
     * subject when none exists.
     */
    public ResourceReferenceDt _getSubject() { if (this.ourSubject == null) {	this.ourSubject = new ResourceReferenceDt(); } return this.ourSubject; }

    public CuraInitiativeSubGoalFHIR _setSubject(ResourceReferenceDt theValue) { this.ourSubject = theValue; return this; }

    public DateDt _getStart() { if (this.ourStart == null) { this.ourStart = new DateDt(); } return this.ourStart; }

    public CuraInitiativeSubGoalFHIR _setStart(DateDt theValue) { this.ourStart = theValue; return this; }

    public DateDt _getTarget() { if (this.ourTarget == null) { this.ourTarget = new DateDt(); } return this.ourTarget; }

    public CuraInitiativeSubGoalFHIR _setTarget(DateDt theValue) { this.ourTarget = theValue; return this; }

    public StringDt _getDescription() { if (this.ourDescription == null) { this.ourDescription = new StringDt(); } return this.ourDescription; }

    public CuraInitiativeSubGoalFHIR _setDescription(StringDt theValue) { this.ourDescription = theValue; return this; }

    /**
     * The binder ties the code to GoalStatusEnum, so the lazily created code can be read or set
     * through that enum as well as through its raw string.
     */
    public BoundCodeDt<GoalStatusEnum> _getStatus() {
        if (this.ourStatus == null) { this.ourStatus = new BoundCodeDt<>(GoalStatusEnum.VALUESET_BINDER); }
        return this.ourStatus;
    }

    public CuraInitiativeSubGoalFHIR _setStatus(BoundCodeDt<GoalStatusEnum> theValue) { this.ourStatus = theValue; return this; }


    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Id and contained resources are taken from the map before any field, using the helper's
        // own keys for the id.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Extensions
        boolean gotExtensionsMap = valueMap.get("extension") != null;
        // Every extension is read the same way: the list stored under its URL in the "extension"
        // multi-valued map is checked for at most one entry (null is passed when the map is
        // absent), then the first entry is taken if the URL is present, otherwise null is
        // converted. The "extension" value must be a MultiValuedMap whose collections can be cast
        // to List.
        ValueFromObjectUtil.validateMaxSizeOfList(
                gotExtensionsMap ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_GOAL): null,
                EXTURL_GOAL, 1);
        // The whole map and this resource are passed along with the single extension value, so the
        // helper gets the context it may need for the conversion.
        ourGoal = ValueFromObjectUtil.getValueFromObject(valueMap,
                gotExtensionsMap && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_GOAL)
                        ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_GOAL)).iterator().next() : null,
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                gotExtensionsMap ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_PROVIDER): null,
                EXTURL_PROVIDER, 1);
        ourProvider = ValueFromObjectUtil.getValueFromObject(valueMap,
                gotExtensionsMap && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_PROVIDER)
                        ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_PROVIDER)).iterator().next() : null,
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                gotExtensionsMap ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE): null,
                EXTURL_FOLLOWUPDATE, 1);
        ourFollowupDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                gotExtensionsMap && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_FOLLOWUPDATE)
                        ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE)).iterator().next() : null,
                DateDt.class, this);


        // Read under the shared timestamp URL rather than a URL built from FHIR_ID, matching
        // EXTURL_DECISIONTIMESTAMP.
        ValueFromObjectUtil.validateMaxSizeOfList(
                gotExtensionsMap ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DECISIONTIMESTAMP): null,
                EXTURL_DECISIONTIMESTAMP, 1);
        ourDecisionTimestamp = ValueFromObjectUtil.getValueFromObject(valueMap,
                gotExtensionsMap && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_DECISIONTIMESTAMP)
                        ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DECISIONTIMESTAMP)).iterator().next() : null,
                CuraTimestampDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                gotExtensionsMap ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_CONCLUSION): null,
                EXTURL_CONCLUSION, 1);
        ourConclusion = ValueFromObjectUtil.getValueFromObject(valueMap,
                gotExtensionsMap && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_CONCLUSION)
                        ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_CONCLUSION)).iterator().next() : null,
                StringDt.class, this);

        // Subject may arrive as a single value or as a list. A list is limited to one entry and
        // its first element is used; anything else is passed through unchanged.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.get(FIELD_SUBJECT) instanceof List
                        ? ((List<Object>)valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Start may be given as "startDate" or "start"
        if (ourStart == null) {
            // The guard tests the field, not the map, so a start already on this object (from an
            // earlier call or from _getStart) is kept and neither "startDate" nor "start" is read.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("startDate"), "startDate", 1);
            ourStart = ValueFromObjectUtil.getValueFromObject(valueMap,
                    valueMap.get("startDate") instanceof List
                            ? ((List<Object>)valueMap.get("startDate")).get(0) : valueMap.get("startDate"), DateDt.class, this);
        }
        // Reached only if the "startDate" lookup left ourStart null, so when a map carries both
        // keys the "startDate" value wins and "start" is ignored.
        if (ourStart == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_START), FIELD_START, 1);
            ourStart = ValueFromObjectUtil.getValueFromObject(valueMap,
                    valueMap.get(FIELD_START) instanceof List
                            ? ((List<Object>)valueMap.get(FIELD_START)).get(0) : valueMap.get(FIELD_START), DateDt.class, this);
        }


        // Target may be given as "targetDate" or "target"
        if (ourTarget == null) {
            // Same field-based guard as for start: an existing ourTarget, even an empty one
            // created by _getTarget, makes both target keys go unread.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("targetDate"), "targetDate", 1);
            ourTarget = ValueFromObjectUtil.getValueFromObject(valueMap,
                    valueMap.get("targetDate") instanceof List
                            ? ((List<Object>)valueMap.get("targetDate")).get(0) : valueMap.get("targetDate"), DateDt.class, this);
        }
        // Fallback to the "target" key, used only when "targetDate" produced no value.
        if (ourTarget == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TARGET), FIELD_TARGET, 1);
            ourTarget = ValueFromObjectUtil.getValueFromObject(valueMap,
                    valueMap.get(FIELD_TARGET) instanceof List
                            ? ((List<Object>)valueMap.get(FIELD_TARGET)).get(0) : valueMap.get(FIELD_TARGET), DateDt.class, this);
        }


        // Description follows the same single-value-or-one-element-list rule as subject.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
        ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.get(FIELD_DESCRIPTION) instanceof List
                        ? ((List<Object>)valueMap.get(FIELD_DESCRIPTION)).get(0) : valueMap.get(FIELD_DESCRIPTION), StringDt.class, this);


        // Bound code  implementation
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Unlike the other fields, status is converted without the map or this resource; only the
        // raw code and the GoalStatusEnum binder are passed.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                valueMap.get(FIELD_STATUS) instanceof List
                        ? ((List<Object>)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS),
                GoalStatusEnum.VALUESET_BINDER);



        // The list names exactly the five extension URLs read above, so a new extension field
        // needs its URL added here as well as its own read block.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_GOAL, EXTURL_PROVIDER, EXTURL_FOLLOWUPDATE, EXTURL_DECISIONTIMESTAMP, EXTURL_CONCLUSION), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so asking an empty resource for its patient creates an empty
        // subject reference.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes the id onto the existing subject reference, or onto a newly created one, instead
        // of replacing the whole reference.
        _getSubject().setReference(id);
    }


    /**
     * Returns the string values stored for one search parameter: usually zero or one entry,
     * possibly more when a decisionTimestamp sub-parameter is delegated. An unknown parameter
     * gives an empty list; for example "status" on a resource with status code "accepted" gives
     * ["accepted"].
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> returnList = new ArrayList<>();

        switch (searchParam) {
            // id
            case "_id":
                // getId() is checked for emptiness first so that a resource with no id adds
                // nothing for "_id".
                if (!getId().isEmpty()) {
                    returnList.add(getId().getValue());
                }
                break;
            case FIELD_CONCLUSION:
                if (ourConclusion != null) {
                    returnList.add(ourConclusion.toString());
                }
                break;
        // Each sub-parameter is passed on without its prefix: "decisionTimestamp" has 17
        // characters, so for "decisionTimestamp.user" substring(18) gives "user", which the
        // timestamp type resolves itself.
        case "decisionTimestamp.instant":
        case "decisionTimestamp.user":
        case "decisionTimestamp.practitioner":
        case "decisionTimestamp.organization":
        case "decisionTimestamp.practitionerRole":
            if (ourDecisionTimestamp != null) {
                returnList.addAll(ourDecisionTimestamp.getFieldValuesForSearchParam(searchParam.substring(FIELD_DECISIONTIMESTAMP.length() + 1)));
            }
            break;
            case FIELD_FOLLOWUPDATE:
                if (ourFollowupDate != null) {
                    // Dates are returned in their FHIR string form, keeping the precision they
                    // were stored with.
                    returnList.add(ourFollowupDate.getValueAsString());
                }
                break;
            case FIELD_SUBJECT:
            // "patient" is accepted as an alias for subject, matching the PatientAware methods,
            // which also read and write the subject.
            case "patient":
                if (ourSubject != null) {
                    // A subject created empty by a lazy getter passes the null check but yields a
                    // null reference value, which the removeAll at the end drops.
                    returnList.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_GOAL:
                if (ourGoal != null) {
                    returnList.add(ourGoal.getReference().getValue());
                }
                break;
            case FIELD_PROVIDER:
                if (ourProvider != null) {
                    returnList.add(ourProvider.getReference().getValue());
                }
                break;
            case FIELD_TARGET:
                if (ourTarget != null) {
                    returnList.add(ourTarget.getValueAsString());
                }
                break;
            case FIELD_START:
                if (ourStart != null) {
                    returnList.add(ourStart.getValueAsString());
                }
                break;
            case FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    returnList.add(ourDescription.toString());
                }
                break;

            case FIELD_STATUS:
                if (ourStatus != null) {
                    // Returns the raw status code string, not the enum constant.
                    returnList.add(ourStatus.getValue());
                }
                break;
            default:
                // Unrecognised parameters fall through here and the method returns an empty list,
                // not an error.
                break;
        }
        // Removes null, the literal text "null" and the empty string, so unset or blank values
        // never reach the caller. Arrays.asList accepts the null element, and removeAll drops
        // every occurrence of each value.
        returnList.removeAll(Arrays.asList(null, "null", ""));
        return returnList;
    }

    // Deprecating inherited methods from Goal.java
    @Deprecated
    @Override
    public IDatatype getStart() {
        // The inherited start and target accessors work on the parent's own fields, which this
        // class replaces with ourStart and ourTarget; use _getStart and _getTarget instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getTarget() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AnnotationDt addNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AnnotationDt getNoteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt addCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCategoryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getStatusReason() {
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
    public ResourceReferenceDt addAddresses() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        // The subject lives in ourSubject, so this inherited getter throws; use _getSubject or
        // getPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal addCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal addNote(AnnotationDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal addOutcome(Outcome theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setAddresses(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setCategory(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setDescription(StringDt theValue) {
        // Description is held in ourDescription; set it with _setDescription instead of either
        // inherited setDescription overload.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setDescription(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setNote(List<AnnotationDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setOutcome(List<Outcome> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setPriority(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setPriority(GoalPriorityEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setStart(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setStatus(GoalStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setStatus(BoundCodeDt<GoalStatusEnum> theValue) {
        // Both inherited status setters throw; assign a bound code through _setStatus or modify
        // the one returned by _getStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setStatusDate(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setStatusDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setStatusDateWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setStatusReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Goal setTarget(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Outcome addOutcome() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Outcome getOutcomeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        // Status, status date and description are read through _getStatus and _getDescription; the
        // inherited element getters here throw, and there is no replacement for status date.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateDt getStatusDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getDescription() {
        // The plain-value getters for description, status and status date throw as well, so
        // callers must read the values from the elements returned by the underscore getters.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getStatusDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getAddresses() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getOutcome() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraInitiativeSubGoal wrap() {
        // Builds a new wrapper around this same resource on each call; no wrapper is cached.
        return new CuraInitiativeSubGoal(this);
    }

    // Equality is based on the resource id
    @Override
    public boolean equals(Object o) {
        // Identity is checked first, so an object always equals itself even when its id is empty.
        if (this == o) return true;
        // The exact class must match, so an instance of a subclass never equals an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) return false;
        // Two distinct resources without an id are never equal, even if all their fields match;
        // they still share a hash code, which the equals contract allows.
        if (this.getId().isEmpty()) return false;
        CuraInitiativeSubGoalFHIR that = (CuraInitiativeSubGoalFHIR) o;
        // Only the ids are compared, so two resources with the same id are equal even if their
        // fields differ.
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so changing a resource's id while it sits in a
        // hash-based collection leaves it under its old hash bucket.
        return Objects.hashCode(getId());
    }
}
