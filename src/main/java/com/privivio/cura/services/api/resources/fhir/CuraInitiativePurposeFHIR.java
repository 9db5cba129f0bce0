/*
 * Defines a HAPI FHIR DSTU2 Goal subclass that holds an initiative purpose. Comment, citizens
 * motivation, start date, end date and shielding type are carried as extensions. Subject,
 * description and status take over the parent's definitions of those children. Instances are
 * filled from a generic map by setValuesFromMap, read and written through the underscore-prefixed
 * accessors, and indexed through getFieldValuesForSearchParam. isEmpty and
 * getAllPopulatedChildElementsOfType walk the same eight profile fields. Each inherited Goal
 * accessor overridden here throws UnsupportedOperationException, and equality and hashing rest on
 * the resource id alone.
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
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativePurpose;
import com.privivio.cura.services.api.valuesets.ShieldingType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR resource Goal profiled as CuraInitiativePurpose
 *
 * The goal of the indsats
 */

@ResourceDef(name = CuraInitiativePurposeFHIR.FHIR_NAME, id = CuraInitiativePurposeFHIR.FHIR_ID, profile = CuraInitiativePurposeFHIR.FHIR_PROFILE)
@Description("The overall purpose for helping this citizen")
public class CuraInitiativePurposeFHIR extends Goal implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraInitiativePurpose";
    public static final String FHIR_NAME = "Goal";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraInitiativePurpose/comment";
    public static final String EXTURL_CITIZENSMOTIVATION = "http://curafhir.dk/x/CuraInitiativePurpose/citizensMotivation";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraInitiativePurpose/startDate";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraInitiativePurpose/endDate";
    public static final String EXTURL_SHIELDINGTYPE = "http://curafhir.dk/x/CuraInitiativePurpose/shieldingType";

    /**
     * These names are both keys read from the input map and search parameter names matched in
     * getFieldValuesForSearchParam. Comment, citizensMotivation, startDate, endDate and
     * shieldingType are used only as search names, because those values arrive as extensions keyed
     * by URL.
     */
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_SHIELDINGTYPE = "shieldingType";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_CITIZENSMOTIVATION = "citizensMotivation";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ENDDATE = "endDate";

    /**
     * A text comment on the initiative purpose.
     */
    @Child(name = "comment", type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Additional information related to the purpose.")
    @Extension(url = EXTURL_COMMENT, definedLocally = false, isModifier = false)
    protected StringDt ourComment;
    /**
     * A text  specifying what the citizens motivation is for the citizen
     */
    @Child(name = "citizensMotivation", type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Human-readable detailed description of the citizens motivation")
    @Extension(url = EXTURL_CITIZENSMOTIVATION, definedLocally = false, isModifier = false)
    protected StringDt ourCitizensMotivation;
    /**
     * The date from where this Initiative Purpose applies.
     */
    @Child(name = "startDate", type = DateDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The date from where the purpose applies")
    @Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    protected DateDt ourStartDate;
    /**
     * The date until where this Initiative Purpose applies.
     */
    @Child(name = "endDate", type = DateDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The date to where the purpose applies")
    @Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    protected DateDt ourEndDate;
    /**
     * Identifies the type of shielding
     */
    @Child(name = "shieldingType", type = CodeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The type of purpose, used mainly for shielding")
    @Extension(url = EXTURL_SHIELDINGTYPE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<ShieldingType> ourShieldingType;

    /**
     * Identifies the patient, group or organization for whom the goal is being established.
     */
    @Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true)
    @Description(shortDefinition = "who.focus", value = "Identifies the patient, group or organization for whom the goal is being established.")
    protected ResourceReferenceDt ourSubject;

    /**
     * Human-readable description of a specific desired outcome of initiative.
     */
    @Child(name = FIELD_DESCRIPTION, type = StringDt.class, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true)
    @Description(shortDefinition = "", value = "Human-readable description of this Initiative Purpose.")
    protected StringDt ourDescription;

    /**
     * Indicates whether the goal has been reached and is still considered relevant.
     */
    @Child(name = FIELD_STATUS, type = CodeDt.class, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, modifier = true)
    @Description(shortDefinition = "status", value = "Indicates whether the goal has been reached and is still considered relevant")
    protected BoundCodeDt<GoalStatusEnum> ourStatus;



    /**
     * Parent elements that are not used by this profile.
     */
    @Child(name = "priority", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPriority = null;

    /**
     * Like the other max = 0 children, REPLACE_PARENT takes over the parent's category definition
     * with a cardinality of zero. The field stays null and is not part of isEmpty or the
     * populated-children list.
     */
    @Child(name = "category", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory = null;

    @Child(name = "statusReason", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourStatusReason = null;

    @Child(name = "statusDate", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourStatusDate = null;

    @Child(name = "outcome", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourOutcome = null;

    /**
     * The parent's start child is given zero cardinality here, while the startDate and endDate
     * extensions hold this profile's dates.
     */
    @Child(name = "start", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourStart = null;

    @Child(name = "target", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourTarget = null;

    @Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier = null;

    @Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAuthor = null;

    @Child(name = "note", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourNote = null;

    @Child(name = "addresses", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAddresses = null;




    /**
     * Allows you to determine if this resource has had actual data values populated into it
     * Be sure to add any elements that you add to the class to the isEmpty test
     */
    @Override
    public boolean isEmpty() {
        // The resource is empty only when both the inherited Goal children and the eight profile
        // fields are empty. ElementUtil checks each element's own emptiness, so an element created
        // by an underscore getter with no value set still counts as empty.
        return super.isEmpty() && ElementUtil.isEmpty(new IElement[]{ourComment,ourCitizensMotivation,ourStartDate,ourEndDate,ourShieldingType,ourSubject,ourDescription,ourStatus});
    }

    /**
     * Returns a list of all populated child elements of the given type
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // This lists the same eight fields in the same order as isEmpty. A field added to one list
        // belongs in the other, or it is left out when populated children are collected.
        return ElementUtil.allPopulatedChildElements(theType, new IElement[]{ourComment,ourCitizensMotivation,ourStartDate,ourEndDate,ourShieldingType,ourSubject,ourDescription,ourStatus});
    }


    /**
     * This lazy getter stores a new empty StringDt on the first call so callers can write into it,
     * for example _getComment().setValue(text). The created element stays in the field even if it
     * is never filled.
     */
    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    /**
     * Setters store the argument as given and return this for chaining. Passing null clears the
     * field, and the matching getter then creates a fresh empty element.
     */
    public CuraInitiativePurposeFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }
    public StringDt _getCitizensMotivation() {
        if (ourCitizensMotivation == null) {
            ourCitizensMotivation = new StringDt();
        }
        return ourCitizensMotivation;
    }
    public CuraInitiativePurposeFHIR _setCitizensMotivation(StringDt theValue) {
        ourCitizensMotivation = theValue;
        return this;
    }
    /**
     * When no start date was set, this returns an empty DateDt rather than null, so callers test
     * its value, not the reference.
     */
    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    public CuraInitiativePurposeFHIR _setStartDate(DateDt theValue) {
        ourStartDate = theValue;
        return this;
    }

    public DateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateDt();
        }
        return ourEndDate;
    }

    public CuraInitiativePurposeFHIR _setEndDate(DateDt theValue) {
        ourEndDate = theValue;
        return this;
    }
    /**
     * The created code is bound to ShieldingType.VALUESET_BINDER, the same binder setValuesFromMap
     * uses when reading this extension.
     */
    public BoundCodeDt<ShieldingType> _getShieldingType() {
        if (ourShieldingType == null) {
            ourShieldingType = new BoundCodeDt<>(ShieldingType.VALUESET_BINDER);
        }
        return ourShieldingType;
    }

    public CuraInitiativePurposeFHIR _setShieldingType(BoundCodeDt<ShieldingType> theValue) {
        ourShieldingType = theValue;
        return this;
    }
    /**
     * This getter also backs getPatientReference and setPatientReference, so those calls create
     * and keep an empty subject reference when none exists.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraInitiativePurposeFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraInitiativePurposeFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    /**
     * The created code is bound to GoalStatusEnum.VALUESET_BINDER, the binder setValuesFromMap
     * also uses for status.
     */
    public BoundCodeDt<GoalStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(GoalStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraInitiativePurposeFHIR _setStatus(BoundCodeDt<GoalStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map) {
        // The id and contained resources are set first. Every profile field below is then
        // reassigned from the map, even when the map lacks that field, so old values do not
        // survive a reload.
        setId(ValueFromObjectUtil.getIdFromObject(map));
        setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));
        Object extensionValue = map.get("extension");

        // A present extension entry is cast unchecked to a MultiValuedMap keyed by extension URL,
        // and any other type fails with ClassCastException. A missing entry leaves extensions
        // null, so each extension-backed field is read from a null source.
        MultiValuedMap<String, Object> extensions = extensionValue != null ? (MultiValuedMap<String, Object>) map.get("extension"):null;
        Collection<Object> comment = extensions!=null?extensions.get(EXTURL_COMMENT) : null;
        // Each extension URL is checked against a limit of one value before the first value is
        // taken. For example, a single comment entry under EXTURL_COMMENT becomes ourComment.
        ValueFromObjectUtil.validateMaxSizeOfList(comment, EXTURL_COMMENT, 1);
        // The multimap's collection is cast to List. The containsKey test guards
        // iterator().next(), so an absent URL passes null instead of throwing
        // NoSuchElementException.
        ourComment = ValueFromObjectUtil.getValueFromObject(map, extensions!=null && extensions.containsKey(EXTURL_COMMENT) ? ((List<Object>) extensions.get(EXTURL_COMMENT)).iterator().next():null,StringDt.class,this);
        Collection<Object> citizensMotivation = extensions!=null?extensions.get(EXTURL_CITIZENSMOTIVATION) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(citizensMotivation, EXTURL_CITIZENSMOTIVATION, 1);
        ourCitizensMotivation = ValueFromObjectUtil.getValueFromObject(map, extensions!=null && extensions.containsKey(EXTURL_CITIZENSMOTIVATION) ? ((List<Object>) extensions.get(EXTURL_CITIZENSMOTIVATION)).iterator().next():null,StringDt.class,this);
        Collection<Object> startDate = extensions!=null?extensions.get(EXTURL_STARTDATE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(startDate, EXTURL_STARTDATE, 1);
        ourStartDate = ValueFromObjectUtil.getValueFromObject(map, extensions!=null && extensions.containsKey(EXTURL_STARTDATE) ? ((List<Object>) extensions.get(EXTURL_STARTDATE)).iterator().next():null,DateDt.class,this);
        Collection<Object> endDate = extensions!=null?extensions.get(EXTURL_ENDDATE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(endDate, EXTURL_ENDDATE, 1);
        ourEndDate = ValueFromObjectUtil.getValueFromObject(map, extensions!=null && extensions.containsKey(EXTURL_ENDDATE) ? ((List<Object>) extensions.get(EXTURL_ENDDATE)).iterator().next():null,DateDt.class,this);
        Collection<Object> shieldingType = extensions!=null?extensions.get(EXTURL_SHIELDINGTYPE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(shieldingType, EXTURL_SHIELDINGTYPE, 1);
        // Shielding type goes through the bound-code path with the ShieldingType binder. Unlike
        // the other reads, it is not given the map or this resource.
        ourShieldingType = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensions!=null && extensions.containsKey(EXTURL_SHIELDINGTYPE) ? ((List<Object>) extensions.get(EXTURL_SHIELDINGTYPE)).iterator().next():null,ShieldingType.VALUESET_BINDER);
        // Core fields come straight from the map as either a single value or a list. A list is
        // size-checked against one, and its element 0 is used, so subject given as [ref] and
        // subject given as ref produce the same result.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_SUBJECT) instanceof List ? ((List<Object>)map.get(FIELD_SUBJECT)).get(0) : map.get(FIELD_SUBJECT),ResourceReferenceDt.class,this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
        ourDescription = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_DESCRIPTION) instanceof List ? ((List<Object>)map.get(FIELD_DESCRIPTION)).get(0) : map.get(FIELD_DESCRIPTION),StringDt.class,this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status is read like shieldingType, through the bound-code path, but bound to
        // GoalStatusEnum.VALUESET_BINDER.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(map.get(FIELD_STATUS) instanceof List ? ((List<Object>)map.get(FIELD_STATUS)).get(0) : map.get(FIELD_STATUS),GoalStatusEnum.VALUESET_BINDER);

        // This runs last, after the known extensions are read. The URL list tells the utility
        // which extensions are already handled, so a URL added above must also be added here.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_COMMENT,EXTURL_CITIZENSMOTIVATION,EXTURL_STARTDATE,EXTURL_ENDDATE,EXTURL_SHIELDINGTYPE), map);
    }

    /**
     * Return the reference for the patient associated with this resource
     */
    @Override
    public IdDt getPatientReference() {
        // This goes through _getSubject, so reading the patient reference on a resource without a
        // subject creates and stores an empty reference as a side effect.
        return _getSubject().getReference();
    }

    /**
     * Set the reference for the patient associated with this resource
     * If resource had no subject previously, a new subject reference is created
     */
    @Override
    public void setPatientReference(IdDt idDt) {
        // Only the reference part of the subject is replaced, and any other content of an existing
        // subject is kept.
        _getSubject().setReference(idDt);
    }

    /**
     * Returns a list of values for a indexed search parameter based on the name of the search parameter
     * if the parameter exists on the resource.
     * otherwise will return a empty list
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Each case adds at most one value. An unknown parameter matches no case and yields an
        // empty list.
        List<String> values = new ArrayList<>();
        switch (searchParam) {
            // Dates are indexed in their FHIR string form from getValueAsString, not as Date
            // objects.
            case (FIELD_STARTDATE):
                if (ourStartDate != null) {
                    values.add(ourStartDate.getValueAsString());
                }

                break;
            case (FIELD_ENDDATE):
                if (ourEndDate != null) {
                    values.add(ourEndDate.getValueAsString());
                }

                break;
            case (FIELD_SHIELDINGTYPE):
                if (ourShieldingType != null) {
                    values.add(ourShieldingType.getValue());
                }

                break;
            // subject and patient are aliases that both index the subject's reference value, for
            // example Patient/123. A subject created lazily with no reference contributes a null
            // value, which the filter below drops.
            case (FIELD_SUBJECT):
            case ("patient"):
                if (ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }

                break;
            case (FIELD_DESCRIPTION):
                if (ourDescription != null) {
                    values.add(ourDescription.toString());
                }

                break;
            case (FIELD_STATUS):
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }

                break;
            // Only a non-empty id is indexed, using its full string value.
            case ("_id"):
                if (!getId().isEmpty()) {
                    values.add(getId().getValue());
                }

                break;
            case (FIELD_COMMENT):
                if (ourComment != null) {
                    values.add(ourComment.toString());
                }

                break;
            case (FIELD_CITIZENSMOTIVATION):
                if (ourCitizensMotivation != null) {
                    values.add(ourCitizensMotivation.toString());
                }

                break;
        }
        // This removes every null, every literal "null" string and every empty string. An element
        // that exists but holds no value, such as an empty ourComment made by _getComment,
        // therefore gives an empty list for comment.
        values.removeAll(Arrays.asList(null,"null",""));
        return values;
    }
    /**
     * start has zero cardinality in this profile, so its getter throws rather than returning an
     * empty value.
     */
    @Override
    @Deprecated
    public IDatatype getStart() {
        throw new UnsupportedOperationException("Deprecated method");
    }



    /**
     * target has zero cardinality here as well, and getTarget and setTarget both throw.
     */
    @Override
    @Deprecated
    public IDatatype getTarget() {
        throw new UnsupportedOperationException("Deprecated method");
    }



    /**
     * Notes have zero cardinality, so every note accessor here throws. The profile's free text
     * goes through _getComment and _setComment.
     */
    @Override
    @Deprecated
    public AnnotationDt addNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }



    @Override
    @Deprecated
    public AnnotationDt getNoteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategoryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getStatusReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addAddresses() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getSubject throws even though the profile has a subject. The value is reached through
     * _getSubject, _setSubject, getPatientReference or setPatientReference.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal addCategory(CodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal addNote(AnnotationDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal addOutcome(Goal.Outcome theValue) {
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

    /**
     * Both setDescription overloads throw. The description is set with _setDescription or
     * _getDescription().setValue.
     */
    @Override
    @Deprecated
    public Goal setDescription(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setDescription(String theString) {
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
    public Goal setOutcome(List<Goal.Outcome> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setPriority(BoundCodeableConceptDt theValue) {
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
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setStatus overloads throw. _setStatus takes a BoundCodeDt bound to GoalStatusEnum, as
     * created by _getStatus.
     */
    @Override
    @Deprecated
    public Goal setStatus(GoalStatusEnum theValue) {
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

    /**
     * Status date has zero cardinality, so all three of its setters throw, including this
     * day-precision variant.
     */
    @Override
    @Deprecated
    public Goal setStatusDateWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setStatusReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal setTarget(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal.Outcome addOutcome() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Goal.Outcome getOutcomeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Reading status as an element throws. Use _getStatus, which returns the bound code held in
     * ourStatus.
     */
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

   @Override
   @Deprecated
   public DateDt getStatusDateElement() {
       throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public StringDt getDescriptionElement() {
       throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Reading the description as a plain String throws. The text is available as
    * _getDescription().getValue().
    */
   @Override
   @Deprecated
   public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");

   }

   @Override
   @Deprecated
   public String getStatus() {
       throw new UnsupportedOperationException("Deprecated method");
   }

    @Override
    @Deprecated
    public Date getStatusDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The raw List getters for addresses, category, identifier, note and outcome all throw. None
     * of these lists exists in this profile.
     */
    @Override
    @Deprecated
    public List getAddresses() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getOutcome() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    public CuraInitiativePurpose wrap() {
        // This passes this instance to the CuraInitiativePurpose constructor.
        return new CuraInitiativePurpose(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A resource without an id is never equal to another instance. The identity check above
        // still makes it equal to itself.
        if(getId().isEmpty()){
            return false;
        }
        CuraInitiativePurposeFHIR that = (CuraInitiativePurposeFHIR) o;
        // This compares the two ids with IdDt equality. The class test above keeps ids from other
        // resource types from matching.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // This hashes only the id, so equal objects hash alike, and setting or changing the id
        // changes the hash.
        return Objects.hashCode(getId());
    }
}
