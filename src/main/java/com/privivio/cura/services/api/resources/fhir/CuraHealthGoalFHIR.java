/*
 * Models a care goal as a HAPI DSTU2 Goal resource, swapping the base Goal's list-valued and
 * choice-typed elements for its own single-valued children and four extensions. Data normally
 * comes in through setValuesFromMap, which reads a parsed map into the fields. The underscore
 * accessors read and write those fields, and getFieldValuesForSearchParam turns them into strings
 * for search matching. The base Goal accessors that would bypass these fields all throw
 * UnsupportedOperationException, so callers must use the underscore methods. Two instances are
 * equal only when they share a non-empty resource id.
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
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI reads these annotation values to register the class as a custom resource named "Goal", with
 * its own id and profile URL, instead of the stock Goal definition.
 */
@ResourceDef(name = CuraHealthGoalFHIR.FHIR_NAME, id = CuraHealthGoalFHIR.FHIR_ID, profile = CuraHealthGoalFHIR.FHIR_PROFILE)
@Description("An object used for holding a health condition goal")
public class CuraHealthGoalFHIR extends Goal implements CuraFhirResource, PatientAware {
    public static final String FHIR_ID = "CuraHealthGoal";
    public static final String FHIR_NAME = "Goal";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraHealthGoal";

    /**
     * These names serve both as keys in the map read by setValuesFromMap and as search field names
     * in getFieldValuesForSearchParam, so renaming one changes both the input format and the
     * search API.
     */
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_START = "start";
    public static final String FIELD_TARGET = "target";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ADDRESSES = "addresses";
    public static final String FIELD_STATUS = "status";

    public static final String FIELD_FOLLOWUPDATE = "followupDate";
    public static final String FIELD_CITIZENWISH = "citizenWish";
    public static final String FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
    public static final String FIELD_UNFINISHED = "unfinished";

    public static final String EXTURL_FOLLOWUPDATE = "http://curafhir.dk/x/followupDate";
    public static final String EXTURL_CITIZENWISH = "http://curafhir.dk/x/citizenWish";
    public static final String EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION = "http://curafhir.dk/x/CuraHealthGoal/responsibleFollowupOrganization";
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";

    /**
     * A base Goal element redeclared with max = 0 is marked as not allowed in this profile. The
     * same pattern repeats for each deprecated IElement field below.
     */
    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "priority", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourPriority;

    @Child(name = "statusReason", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourStatusReason;

    @Child(name = "statusDate", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourStatusDate;

    @Child(name = "outcome", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourOutcome;

    @Child(name = "category", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "note", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourNote;

    @Child(name = "author", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * Unlike the base Goal subject, this one is required (min 1) and allows only CuraCitizenFHIR
     * targets. getPatientReference and setPatientReference also read and write it.
     */
    @Child(order = -2, name = "subject", type = {CuraCitizenFHIR.class}, summary = true, min = 1, max = 1)
    @Description(shortDefinition = "who.focus", value = "Identifies the patient, group or organization for whom the goal is being established.")
    protected ResourceReferenceDt ourSubject;

    /**
     * A plain date replaces the base choice-typed start, which is why the inherited getStart and
     * setStart throw.
     */
    @Child(order = -2, name = "start", type = {DateDt.class}, summary = true, min = 0, max = 1)
    @Description(shortDefinition = "", value = "A date, when goal pursuit begins")
    protected DateDt ourStart;

    @Child(order = -2, name = "target", type = {DateDt.class}, summary = true, min = 0, max = 1)
    @Description(shortDefinition = "", value = "A date, when goal is reached")
    protected DateDt ourTarget;


    @Child(order = -2, name = "description", summary = true, type = {StringDt.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Human-readable description of a specific desired objective of care.")
    protected StringDt ourDescription;

    /**
     * As a modifier element, the status can change how the rest of the goal is read, so it must
     * always be set (min 1).
     */
    @Child(order = -2, name = "status", type = {CodeDt.class}, modifier = true, summary = true, min = 1, max = 1)
    @Description(shortDefinition = "status", value = "Indicates whether the goal has been reached and is still considered relevant")
    protected BoundCodeDt<GoalStatusEnum> ourStatus;

    /**
     * This is a single required reference to a health condition, while the base Goal allows a
     * list. For that reason the list-based getAddresses, setAddresses and addAddresses throw.
     */
    @Child(order = -2, name = "addresses", type = {CuraHealthConditionFHIR.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The identified conditions and other health record elements that are intended to be addressed by the goal")
    protected ResourceReferenceDt ourAddresses;

    /**
     * Each extension child below is optional and may appear at most once. setValuesFromMap
     * enforces that limit when it reads the map.
     */
    @Child(name = "followupDate", type = DateDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_FOLLOWUPDATE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Date of followup")
    protected DateDt ourFollowupDate;

    @Child(name = "citizenWish", type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_CITIZENWISH, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "What does the citizen want addressed to the condition?")
    protected StringDt ourCitizenWish;

    @Child(name = "responsibleFollowupOrganization", type = CuraOrganizationFHIR.class, min = 0, max = 1)
    @Extension(url = EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The organizational unit responsible of doing the follow up of the condition.")
    protected ResourceReferenceDt ourResponsibleFollowupOrganization;

    /**
     * A non-null, non-empty value marks the goal as an unfinished draft. Its date and practitioner
     * parts can be searched through the "unfinished.date" and "unfinished.practitioner" fields.
     */
    @Child(name = "unfinished", type = CuraUnfinishedDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_UNFINISHED, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Setting this extension marks the resource as being an unfinished draft")
    protected CuraUnfinishedDt ourUnfinished;


    @Override
    public boolean isEmpty() {
        // The base isEmpty does not know about the fields declared here. Without this check, a
        // goal filled only through them would be reported as empty. The goal counts as empty only
        // when both the base elements and all ten local elements are empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourCitizenWish, ourFollowupDate, ourResponsibleFollowupOrganization, ourUnfinished, ourSubject, ourStart, ourTarget, ourDescription, ourStatus, ourAddresses);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the ten local elements are searched here; unlike isEmpty, nothing from the base
        // class is combined in. An element that exists but has no content is not reported as
        // populated.
        return ElementUtil.allPopulatedChildElements(theType, ourCitizenWish, ourFollowupDate, ourResponsibleFollowupOrganization, ourUnfinished, ourSubject, ourStart, ourTarget, ourDescription, ourStatus, ourAddresses);
    }


    /**
     * The getters create an empty element on first read, so they never return null. Reading one
     * therefore changes the field from null to an empty value, which later null checks in
     * getFieldValuesForSearchParam will see.
     */
    public StringDt _getCitizenWish() {
        if (ourCitizenWish == null) {
            ourCitizenWish = new StringDt();
        }
        return ourCitizenWish;
    }

    /**
     * The setters store the given value as is, including null, and return this so calls can be
     * chained.
     */
    public CuraHealthGoalFHIR _setCitizenWish(StringDt theValue) {
        ourCitizenWish = theValue;
        return this;
    }


    /**
     * Lazily creates an empty date, in the same way as the other getters.
     */
    public DateDt _getFollowupDate() {
        if (ourFollowupDate == null) {
            ourFollowupDate = new DateDt();
        }
        return ourFollowupDate;
    }

    public CuraHealthGoalFHIR _setFollowupDate(DateDt theValue) {
        ourFollowupDate = theValue;
        return this;
    }


    /**
     * An empty reference created here has no target. The search code then gets a null reference
     * value, which the final cleanup removes.
     */
    public ResourceReferenceDt _getResponsibleFollowupOrganization() {
        if (ourResponsibleFollowupOrganization == null) {
            ourResponsibleFollowupOrganization = new ResourceReferenceDt();
        }
        return ourResponsibleFollowupOrganization;
    }

    public CuraHealthGoalFHIR _setResponsibleFollowupOrganization(ResourceReferenceDt theValue) {
        ourResponsibleFollowupOrganization = theValue;
        return this;
    }


    /**
     * Creates an empty marker when none is set. Because empty elements do not count as populated,
     * a goal only read this way is not treated as unfinished.
     */
    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }

    public CuraHealthGoalFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        ourUnfinished = theValue;
        return this;
    }


    /**
     * getPatientReference relies on this getter, so asking for the patient reference also creates
     * an empty subject when none exists.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraHealthGoalFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Once this getter has been called, the start field is no longer null, and a later
     * setValuesFromMap skips both the "startDate" and "start" keys.
     */
    public DateDt _getStart() {
        if (ourStart == null) {
            ourStart = new DateDt();
        }
        return ourStart;
    }

    public CuraHealthGoalFHIR _setStart(DateDt theValue) {
        ourStart = theValue;
        return this;
    }

    /**
     * The same lazy creation applies here; it likewise blocks the "targetDate" and "target" keys
     * in a later setValuesFromMap.
     */
    public DateDt _getTarget() {
        if (ourTarget == null) {
            ourTarget = new DateDt();
        }
        return ourTarget;
    }

    public CuraHealthGoalFHIR _setTarget(DateDt theValue) {
        ourTarget = theValue;
        return this;
    }


    /**
     * Lazily creates an empty description string, in the same way as the other getters.
     */
    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraHealthGoalFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    public BoundCodeDt<GoalStatusEnum> _getStatus() {
        if (ourStatus == null) {
            // The binder connects the raw code to GoalStatusEnum, so the code and the enum value
            // stay in sync.
            ourStatus = new BoundCodeDt<GoalStatusEnum>(GoalStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraHealthGoalFHIR _setStatus(BoundCodeDt<GoalStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public ResourceReferenceDt _getAddresses() {
        if (ourAddresses == null) {
            ourAddresses = new ResourceReferenceDt();
        }
        return ourAddresses;
    }

    public CuraHealthGoalFHIR _setAddresses(ResourceReferenceDt theValue) {
        ourAddresses = theValue;
        return this;
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first, from their own keys, before any element is
        // read.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry is a MultiValuedMap keyed by extension URL. The size check rejects
        // more than one value per URL. The next line takes the first value of that URL's
        // collection, cast to List, or passes null when the map or key is missing. The other three
        // extensions are read the same way.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension")!=null?((MultiValuedMap)valueMap.get("extension")).get(EXTURL_CITIZENWISH):null, EXTURL_CITIZENWISH, 1);
        this.ourCitizenWish = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("extension")!=null && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_CITIZENWISH))?((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_CITIZENWISH)).iterator().next():null), StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension")!=null?((MultiValuedMap)valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE):null, EXTURL_FOLLOWUPDATE, 1);
        // The follow-up date comes from its extension URL and is converted to a DateDt.
        this.ourFollowupDate = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("extension")!=null && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_FOLLOWUPDATE))?((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE)).iterator().next():null), DateDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension")!=null?((MultiValuedMap)valueMap.get("extension")).get(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION):null, EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, 1);
        // The responsible organization extension is converted to a resource reference.
        this.ourResponsibleFollowupOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("extension")!=null && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION))?((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION)).iterator().next():null), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension")!=null?((MultiValuedMap)valueMap.get("extension")).get(EXTURL_UNFINISHED):null, EXTURL_UNFINISHED, 1);
        // The unfinished marker is read from its extension in the same one-value way.
        this.ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("extension")!=null && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_UNFINISHED))?((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_UNFINISHED)).iterator().next():null), CuraUnfinishedDt.class, this);


        // A field may arrive either as a single object or as a list. The size check allows at most
        // one element, and the next line takes index 0 of a list or the object itself. Every plain
        // field below follows this pattern.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), FIELD_SUBJECT, 1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT)), ResourceReferenceDt.class, this);


        // "startDate"/"targetDate" take precedence over "start"/"target"
        if(this.ourStart==null) {
            // The null guard also means a start that is already set, for example by an earlier
            // call or by _getStart, is kept, and neither key is read.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("startDate"), "startDate", 1);
            this.ourStart = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("startDate") instanceof List ? ((List) valueMap.get("startDate")).get(0) : valueMap.get("startDate")), DateDt.class, this);
        }
        if(this.ourStart==null) {
            // This branch runs only when the "startDate" lookup left the field null, so "start" is
            // a fallback and never overrides "startDate".
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_START), FIELD_START, 1);
        this.ourStart = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_START) instanceof List ? ((List) valueMap.get(FIELD_START)).get(0) : valueMap.get(FIELD_START)), DateDt.class, this);
        }
        if(this.ourTarget==null) {
            // The target follows the same order as the start: "targetDate" first, then "target" as
            // a fallback.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("targetDate"), "targetDate", 1);
            this.ourTarget = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("targetDate") instanceof List ? ((List) valueMap.get("targetDate")).get(0) : valueMap.get("targetDate")), DateDt.class, this);
        }
        if(this.ourTarget==null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TARGET), FIELD_TARGET, 1);
            this.ourTarget = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_TARGET) instanceof List ? ((List) valueMap.get(FIELD_TARGET)).get(0) : valueMap.get(FIELD_TARGET)), DateDt.class, this);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
        // Unlike the dates, the description, status and addresses are always reassigned,
        // overwriting any value already held.
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_DESCRIPTION) instanceof List ? ((List) valueMap.get(FIELD_DESCRIPTION)).get(0) : valueMap.get(FIELD_DESCRIPTION)), StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // The status is built as a bound code from the value-set binder. This call gets neither
        // valueMap nor this, unlike the other conversions.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get(FIELD_STATUS) instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS)), GoalStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ADDRESSES), FIELD_ADDRESSES, 1);
        // The addresses reference uses the same single-or-list rule as the subject.
        this.ourAddresses = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_ADDRESSES) instanceof List ? ((List) valueMap.get(FIELD_ADDRESSES)).get(0) : valueMap.get(FIELD_ADDRESSES)), ResourceReferenceDt.class, this);

        // The four URLs mapped above are passed in so they can be told apart from any other
        // extensions in valueMap.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CITIZENWISH, EXTURL_FOLLOWUPDATE, EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, EXTURL_UNFINISHED), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // The patient is the subject's reference. An empty subject is created if none exists, so
        // the result comes from a non-null reference holder.
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writing the patient reference fills the subject, creating it first if it is missing.
        this._getSubject().setReference(id);
    }

    public List<String> getFieldValuesForSearchParam(String searchField) {
        // An unknown search field matches no case and returns an empty list. Because Java throws
        // on a switch over a null String, a null searchField throws NullPointerException.
        List<String> result = new ArrayList<>();
        switch(searchField) {
            case "_id" :
                // The id is added only when it is non-empty. This differs from the other cases,
                // which check the field for null rather than for emptiness.
                if(!this.getId().isEmpty()) {
                    result.add(this.getId().getValue());
                }
                break;
            case FIELD_SUBJECT:
            // "patient" is an alias for "subject"; both return the subject's reference value.
            case "patient" :
                if(this.ourSubject!=null) {
                    result.add(this.ourSubject.getReference().getValue());
                }
                break;
            case FIELD_STATUS:
                if(this.ourStatus!=null) {
                    // The status code string is returned as stored.
                    result.add(this.ourStatus.getValue());
                }
                break;
            case FIELD_FOLLOWUPDATE:
                if(this.ourFollowupDate!=null) {
                    // The dates are returned in their string form, so matching on them is textual.
                    result.add(this.ourFollowupDate.getValueAsString());
                }
                break;
            case FIELD_TARGET:
                if(this.ourTarget!=null) {
                    result.add(this.ourTarget.getValueAsString());
                }
                break;
            case FIELD_START:
                if(this.ourStart!=null) {
                    result.add(this.ourStart.getValueAsString());
                }
                break;
            case FIELD_DESCRIPTION:
                if(this.ourDescription!=null) {
                    result.add(this.ourDescription.toString());
                }
                break;
            case FIELD_ADDRESSES:
                if(this.ourAddresses!=null) {
                    // The reference value is null when the reference has no target. Such a null is
                    // removed by the cleanup at the end.
                    result.add(this.ourAddresses.getReference().getValue());
                }
                break;
            case FIELD_CITIZENWISH:
                if(this.ourCitizenWish!=null) {
                    result.add(this.ourCitizenWish.toString());
                }
                break;
            case FIELD_RESPONSIBLEFOLLOWUPORGANIZATION:
                if(this.ourResponsibleFollowupOrganization!=null) {
                    result.add(this.ourResponsibleFollowupOrganization.getReference().getValue());
                }
                break;
            case FIELD_UNFINISHED+".date":
            case FIELD_UNFINISHED+".practitioner":
                if(this.ourUnfinished!=null) {
                    // The prefix "unfinished." is 11 characters long, so "unfinished.date" passes
                    // "date" and "unfinished.practitioner" passes "practitioner" to the unfinished
                    // element's own lookup.
                    result.addAll(this.ourUnfinished.getFieldValuesForSearchParam(searchField.substring((FIELD_UNFINISHED+".").length())));
                }
                break;
        }
        // This removes every null, the literal string "null" and every empty string. Lazily
        // created empty elements and unset references therefore add nothing to the result.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }


    /*
     *Not supported
     */


    @Deprecated
    @Override
    public IDatatype getStart() {
        // The start uses the local DateDt field; use _getStart instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getTarget() {
        // Use _getTarget for the local DateDt target.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AnnotationDt addNote() {
        // This profile forbids notes (max 0), so adding one is refused.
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
        // Priority is not part of this profile.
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
        // Identifiers are disallowed by the max = 0 child above.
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
        // The addresses element is a single reference here; use _setAddresses.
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
        // Use _getSubject; the subject lives in the local field.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal addCategory(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal addIdentifier(ca.uhn.fhir.model.dstu2.composite.IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal addNote(ca.uhn.fhir.model.dstu2.composite.AnnotationDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Goal addOutcome(ca.uhn.fhir.model.dstu2.resource.Goal.Outcome theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setAddresses(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Goal setCategory(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setDescription(StringDt theValue) {
        // Use _setDescription. The base setter would write to the base Goal's description, which
        // this class does not read.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setDescription( String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setNote(List<AnnotationDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setOutcome(List<Outcome> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Goal setPriority(BoundCodeableConceptDt<GoalPriorityEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setPriority(GoalPriorityEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setStart(IDatatype theValue) {
        // A choice-typed start is not accepted; set a DateDt through _setStart.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setStatus(GoalStatusEnum theValue) {
        // Use _setStatus so the value lands in the field that search and serialization read.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setStatus(BoundCodeDt<GoalStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setStatusDate(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setStatusDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Goal setStatusDateWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setStatusReason(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setSubject(ResourceReferenceDt theValue) {
        // Use _setSubject or setPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Goal setTarget(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ca.uhn.fhir.model.dstu2.resource.Goal.Outcome addOutcome() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ca.uhn.fhir.model.dstu2.resource.Goal.Outcome getOutcomeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt<GoalStatusEnum> getStatusElement() {
        // Use _getStatus, which returns the local bound code.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getStatusDateElement() {
        throw new UnsupportedOperationException("Deprecated method");    }

    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        // Use _getDescription.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        // The plain status string is available through _getStatus().getValue().
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getStatusDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public List getAddresses() {
        // The raw-typed list getters all throw, because the elements they would expose are either
        // single-valued or disallowed here.
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public List getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public List getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getOutcome() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    public CuraHealthGoal wrap() {
        // Each call builds a new wrapper around this same resource instance.
        return new CuraHealthGoal(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Once class and identity are checked, a goal without an id is never equal to another
        // instance, so two unsaved goals with identical content still compare unequal.
        if(getId().isEmpty()) return false;
        CuraHealthGoalFHIR fhir = (CuraHealthGoalFHIR) o;
        return Objects.equals(getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        // This hash stays consistent with equals: equal goals have equal ids and so the same hash,
        // and all goals without an id share the hash of an empty id.
        return Objects.hashCode(this.getId());
    }
}
