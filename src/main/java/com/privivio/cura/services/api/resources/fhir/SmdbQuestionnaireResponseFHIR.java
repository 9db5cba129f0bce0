/*
 * Defines a profiled FHIR DSTU2 QuestionnaireResponse for SMDB questionnaires that carries a
 * questionnaire type plus links to the previous and initial responses as extensions, and keeps its
 * own copies of the standard children in fields that replace the parent's. Data comes in through
 * setValuesFromMap, which reads each field from a generic map and hands nested maps to the group
 * classes, which in turn fill questions, answers and nested groups. Search values leave through
 * getFieldValuesForSearchParam, which answers top-level names itself and passes dotted "group..."
 * paths down the same group, question and answer chain. The inherited HAPI getters and setters
 * throw, so all access goes through the underscore accessors, which create empty elements on first
 * read. Equality and hashing depend only on the resource id.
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
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.QuestionnaireResponse;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;
import com.privivio.cura.services.api.valuesets.SmdbQuestionnaireType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is the standard QuestionnaireResponse while the id and profile values mark
 * this type, so it is serialized as an ordinary QuestionnaireResponse that declares this profile.
 */
@ResourceDef(
        name = SmdbQuestionnaireResponseFHIR.FHIR_NAME,
        id = SmdbQuestionnaireResponseFHIR.FHIR_ID,
        profile = SmdbQuestionnaireResponseFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "An object used for a questionnaire from SMDB report.")
public class SmdbQuestionnaireResponseFHIR extends QuestionnaireResponse implements CuraFhirResource, PatientAware {

    /**
     * These three constants feed the ResourceDef annotation above, so changing them changes how
     * HAPI registers and identifies this resource type.
     */
    public static final String FHIR_ID = "SmdbQuestionnaireResponse";
    public static final String FHIR_NAME = "QuestionnaireResponse";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/SmdbQuestionnaireResponse";

    /**
     * Extension URLs under which type, previous and initial are stored; setValuesFromMap reads the
     * extension map by these exact keys and also lists them as the known ones when handling
     * unknown extensions.
     */
    public static final String EXTURL_INITIAL = "http://curafhir.dk/x/SmdbQuestionnaireResponse/initial";
    public static final String EXTURL_PREVIOUS = "http://curafhir.dk/x/SmdbQuestionnaireResponse/previous";
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/SmdbQuestionnaireResponse/type";

    /**
     * Each name serves both as the key read from the value map in setValuesFromMap and as the
     * search parameter name matched in getFieldValuesForSearchParam, so renaming one changes both
     * input parsing and search.
     */
    public static final String FIELD_AUTHOR = "author";
    public static final String FIELD_AUTHORED = "authored";
    public static final String FIELD_GROUP = "group";
    public static final String FIELD_INITIAL = "initial";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PREVIOUS = "previous";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_TYPE = "type";

    /**
     * Required single code bound to SmdbQuestionnaireType, written as an extension rather than a
     * core element; setValuesFromMap takes only the first entry stored under EXTURL_TYPE.
     */
    @Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
    @Child(name = FIELD_TYPE, min = 1, max = 1, type = {CodeDt.class})
    @Description(shortDefinition = "", value = "SMDB questionnaire type.")
    protected BoundCodeDt<SmdbQuestionnaireType> ourType;

    /**
     * Reference to the preceding response in the chain; the description treats an empty value as
     * marking the first questionnaire of an SMDB report.
     */
    @Extension(url = EXTURL_PREVIOUS, definedLocally = false, isModifier = false)
    @Child(name = FIELD_PREVIOUS, type = {SmdbQuestionnaireResponseFHIR.class})
    @Description(shortDefinition = "", value = "The previous questionnaire. If empty this is the initial questionnaire from a SMDB report.")
    protected ResourceReferenceDt ourPrevious;

    /**
     * Reference to the first response of the chain, read from EXTURL_INITIAL and exposed to search
     * under the name "initial".
     */
    @Extension(url = EXTURL_INITIAL, definedLocally = false, isModifier = false)
    @Child(name = FIELD_INITIAL, type = {SmdbQuestionnaireResponseFHIR.class})
    @Description(shortDefinition = "", value = "The initial questionnaire. If empty this is the initial questionnaire from a SMDB report.")
    protected ResourceReferenceDt ourInitial;

    /**
     * Replaces the parent's group with the local _Group subclass, so the whole question tree below
     * uses the nested classes in this file, and at most one top-level group is allowed.
     */
    @Description(shortDefinition = "", value = "A group of questions to a possibly similarly grouped set of questions in the questionnaire response.")
    @Child(order = Child.REPLACE_PARENT, min = 0, max = 1, name=FIELD_GROUP, type = {_Group.class})
    protected _Group ourGroup;

    /**
     * This and the following REPLACE_PARENT fields shadow the parent's elements of the same name
     * with local fields, which is why the inherited accessors for them are made to throw further
     * down.
     */
    @Description(shortDefinition = "id", value = "A business identifier assigned to a particular completed (or partially completed) questionnaire.")
    @Child(order = Child.REPLACE_PARENT, summary = true, min = 0, max = 1, name = FIELD_IDENTIFIER, type = {IdentifierDt.class})
    protected IdentifierDt ourIdentifier;

    @Description(shortDefinition = "status", value = "The lifecycle status of the questionnaire response as a whole.")
    @Child(order = Child.REPLACE_PARENT, modifier = true, summary = true, min = 1, max = 1, name = FIELD_STATUS, type = {CodeDt.class})
    protected BoundCodeDt<QuestionnaireResponseStatusEnum> ourStatus;

    @Description(shortDefinition = "who.focus", value = "The subject of the questionnaire response.  This should always be a citizen. This is whom the answers apply to, but is not necessarily the source of information.")
    @Child(order = Child.REPLACE_PARENT, summary = true, min = 0, max = 1, name = FIELD_SUBJECT, type = {CuraCitizenFHIR.class})
    protected ResourceReferenceDt ourSubject;

    @Description(shortDefinition = "who.author", value = "Person who received the answers to the questions in the QuestionnaireResponse and recorded them in the system.")
    @Child(order = Child.REPLACE_PARENT, summary = true, min = 0, max = 1, name = FIELD_AUTHOR, type = {CuraPractitionerFHIR.class})
    protected ResourceReferenceDt ourAuthor;

    @Description(shortDefinition = "when.recorded", value = "The date and/or time that this version of the questionnaire response was authored.")
    @Child(order = Child.REPLACE_PARENT, summary = true, min = 0, max = 1, name = FIELD_AUTHORED, type = {DateTimeDt.class})
    protected DateTimeDt ourAuthored;

    /*
     * Only childs we need no others
     */
    @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "encounter")
    @Deprecated
    protected IElement ourEncounter;

    /**
     * Declared under the parent's child names with max 0 and no type, so the parent's encounter,
     * questionnaire and source elements are replaced by ones that allow no occurrences in this
     * profile.
     */
    @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "questionnaire")
    @Deprecated
    protected IElement ourQuestionnaire;

    @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "source")
    @Deprecated
    protected IElement ourSource;

    /**
     * Empty only when the inherited content and every local field are empty; ElementUtil counts
     * null and empty elements alike, so fields created by the lazy getters still leave the
     * resource empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourType, ourPrevious, ourInitial, ourIdentifier, ourStatus, ourSubject, ourAuthor, ourAuthored, ourGroup);
    }

    /**
     * Lists the local fields, including the extension-backed ones, so HAPI traversal finds
     * children of the requested type in the fields this class actually fills.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourType, ourPrevious, ourInitial, ourIdentifier, ourStatus, ourSubject, ourAuthor, ourAuthored, ourGroup);
    }

    /**
     * Lazily creates an unbound-value code tied to the SmdbQuestionnaireType binder, so callers
     * never get null, but the first call leaves ourType non-null even if nothing is set.
     */
    public BoundCodeDt<SmdbQuestionnaireType> _getType() {
        if (ourType == null) {
            ourType = new BoundCodeDt<>(SmdbQuestionnaireType.VALUESET_BINDER);
        }
        return ourType;
    }

    /**
     * Stores the given value as is, null included; a later _getType call then replaces a null with
     * a fresh empty code.
     */
    public SmdbQuestionnaireResponseFHIR _setType(BoundCodeDt<SmdbQuestionnaireType> theValue) {
        ourType = theValue;
        return this;
    }

    /**
     * Same lazy pattern as _getType: after this call ourPrevious is non-null, which makes the null
     * check in getFieldValuesForSearchParam pass even when no reference was set.
     */
    public ResourceReferenceDt _getPrevious() {
        if (ourPrevious == null) {
            ourPrevious = new ResourceReferenceDt();
        }
        return ourPrevious;
    }

    public SmdbQuestionnaireResponseFHIR _setPrevious(ResourceReferenceDt theValue) {
        ourPrevious = theValue;
        return this;
    }

    public ResourceReferenceDt _getInitial() {
        if (ourInitial == null) {
            ourInitial = new ResourceReferenceDt();
        }
        return ourInitial;
    }

    public SmdbQuestionnaireResponseFHIR _setInitial(ResourceReferenceDt theValue) {
        ourInitial = theValue;
        return this;
    }

    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public SmdbQuestionnaireResponseFHIR _setIdentifier(IdentifierDt theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    /**
     * The status code is bound to the standard DSTU2 QuestionnaireResponseStatusEnum binder,
     * unlike ourType, which uses the local value set.
     */
    public BoundCodeDt<QuestionnaireResponseStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(QuestionnaireResponseStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public SmdbQuestionnaireResponseFHIR _setStatus(BoundCodeDt<QuestionnaireResponseStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Also used by the PatientAware methods, so reading the patient reference creates an empty
     * subject reference when none existed.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public SmdbQuestionnaireResponseFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    public ResourceReferenceDt _getAuthor() {
        if (ourAuthor == null) {
            ourAuthor = new ResourceReferenceDt();
        }
        return ourAuthor;
    }

    public SmdbQuestionnaireResponseFHIR _setAuthor(ResourceReferenceDt theValue) {
        ourAuthor = theValue;
        return this;
    }

    public DateTimeDt _getAuthored() {
        if (ourAuthored == null) {
            ourAuthored = new DateTimeDt();
        }
        return ourAuthored;
    }

    public SmdbQuestionnaireResponseFHIR _setAuthored(DateTimeDt theValue) {
        ourAuthored = theValue;
        return this;
    }

    /**
     * Returns the single top-level group, creating an empty one when absent so callers can add
     * questions without a null check.
     */
    public _Group _getGroup() {
        if (ourGroup == null) {
            ourGroup = new _Group();
        }
        return ourGroup;
    }

    public SmdbQuestionnaireResponseFHIR _setGroup(_Group theValue) {
        ourGroup = theValue;
        return this;
    }

    /**
     * Fills every field from a map already split into values, where extensions sit under
     * "extension" as a MultiValuedMap keyed by URL; id and contained resources are set first, then
     * the three extensions, then the core fields, then unknown extensions are handled last with
     * the three mapped URLs listed.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id is read through the shared helper from the whole map instead of a single key, so
        // the map's id representation is decided by ValueFromObjectUtil.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        //Handle extensions
        final MultiValuedMap extensionMap = valueMap.get("extension") != null ? (MultiValuedMap) valueMap.get("extension") : null;

        // Each extension is size-checked with a limit of 1 before being read; when the map or the
        // URL key is absent, null goes through to the converter instead of calling
        // iterator().next() on a missing entry.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        ourType = (BoundCodeDt<SmdbQuestionnaireType>) ValueFromObjectUtil.getValueFromObjectInBoundCode(extensionMap != null && extensionMap.containsKey(EXTURL_TYPE) ? ((List)extensionMap.get(EXTURL_TYPE)).iterator().next() : null, SmdbQuestionnaireType.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_PREVIOUS) : null, EXTURL_PREVIOUS, 1);
        // Unlike the type, the reference converter is also given the whole value map and this
        // resource, the same arguments every non-code field below receives.
        ourPrevious = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_PREVIOUS) ? ((List)extensionMap.get(EXTURL_PREVIOUS)).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_INITIAL) : null, EXTURL_INITIAL, 1);
        ourInitial = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_INITIAL) ? ((List)extensionMap.get(EXTURL_INITIAL)).iterator().next() : null, ResourceReferenceDt.class, this);

        // Core fields may arrive as a single value or a list; a list is limited to one entry and
        // its first element is used, any other value is passed unchanged, and a missing key passes
        // null.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List)valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status, like the type, goes through the bound-code converter with its binder, so the
        // resulting code keeps the link to QuestionnaireResponseStatusEnum.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), QuestionnaireResponseStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List)valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_AUTHOR), FIELD_AUTHOR, 1);
        ourAuthor = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_AUTHOR) instanceof List ? ((List)valueMap.get(FIELD_AUTHOR)).get(0) : valueMap.get(FIELD_AUTHOR), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_AUTHORED), FIELD_AUTHORED, 1);
        ourAuthored = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_AUTHORED) instanceof List ? ((List)valueMap.get(FIELD_AUTHORED)).get(0) : valueMap.get(FIELD_AUTHORED), DateTimeDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_GROUP), FIELD_GROUP, 1);
        // The top-level group map is handed to the converter as _Group, which presumably continues
        // in _Group.setValuesFromMap with this resource as parent; the unknown-extension step that
        // follows must run after all known fields are read.
        ourGroup = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_GROUP) instanceof List ? ((List)valueMap.get(FIELD_GROUP)).get(0) : valueMap.get(FIELD_GROUP), _Group.class, this);

        //Handle unknown fields
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                SmdbQuestionnaireResponseFHIR.EXTURL_TYPE,
                SmdbQuestionnaireResponseFHIR.EXTURL_PREVIOUS,
                SmdbQuestionnaireResponseFHIR.EXTURL_INITIAL
        ), valueMap);
    }

    /**
     * Implements PatientAware by reading the subject reference, so "patient" and "subject" refer
     * to the same stored value.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Writes into the subject reference, creating it first if needed, so it keeps any other
     * content already on ourSubject.
     */
    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Maps one search parameter name to the string values this resource holds for it; an unknown
     * name falls through the switch and yields an empty list, and any "", null or "null" entries
     * are removed before returning.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> result = new ArrayList<>();
        switch (searchParam) {
            //QuestionnaireResponse
            case "_id":
                // Uses the full id value as held by getId, and adds nothing when the id is empty.
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
            case FIELD_IDENTIFIER:
                if (this.ourIdentifier != null) {
                    // Joins system and value with a pipe, e.g. system "S" and value "42" give
                    // "S|42", the token form the search side compares against.
                    result.add(this.ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue());
                }
                break;
            // "subject" and "patient" share one branch, so both parameters search the same
            // reference value.
            case FIELD_SUBJECT:
            case "patient":
                if (this.ourSubject != null) {
                    result.add(this.ourSubject.getReference().getValue());
                }
                break;
            case FIELD_AUTHOR:
                if (this.ourAuthor != null) {
                    result.add(this.ourAuthor.getReference().getValue());
                }
                break;
            // Adds the raw code string of the status, not the enum name.
            case FIELD_STATUS:
                if (this.ourStatus != null) {
                    result.add(this.ourStatus.getValue());
                }
                break;
            // Uses the date-time's string form, so precision and time zone as stored are kept in
            // the search value.
            case FIELD_AUTHORED:
                if (this.ourAuthored != null) {
                    result.add(this.ourAuthored.getValueAsString());
                }
                break;
            //Custom extensions
            case FIELD_INITIAL:
                if (this.ourInitial != null) {
                    result.add(this.ourInitial.getReference().getValue());
                }
                break;
            case FIELD_PREVIOUS:
                if (this.ourPrevious != null) {
                    result.add(this.ourPrevious.getReference().getValue());
                }
                break;
            // The custom parameters initial, previous and type read the extension-backed fields
            // just like core ones, so they are searchable under their short field names rather
            // than their URLs.
            case FIELD_TYPE:
                if (this.ourType != null) {
                    result.add(this.ourType.getValue());
                }
                break;
            //Group and questions
            case "group.linkId":
            // All group paths are passed unchanged to the top-level group, which decides which of
            // them it answers; the full dotted string is the contract between these classes.
            case "group.group":
            case "group.question.text":
            case "group.question.answer.group":
            case "group.question.answer.value":
            case "group.question.linkId":
                if (this.ourGroup != null) {
                    result.addAll(this.ourGroup.getFieldValuesForSearchParam(searchParam));
                }
                break;
        }
        //Remove empty values
        result.removeAll(Arrays.asList("", null, "null"));
        // Removal happens after all branches, so a reference whose value is null, as after a lazy
        // getter created it, does not appear as a value.
        return result;
    }

    /**
     * The inherited getters and setters below all throw, so code reaching the parent's copies of
     * shadowed elements fails at once instead of silently reading or writing fields this class
     * never serializes.
     */
    @Deprecated
    @Override
    public IdentifierDt getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getQuestionnaire() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSource() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setAuthor(ResourceReferenceDt author) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setAuthored(DateTimeDt authored) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setAuthored(Date authored, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setAuthoredWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setEncounter(ResourceReferenceDt encounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Blocked because the parent's setter takes the standard Group type, while this resource only
     * stores _Group through _setGroup.
     */
    @Override
    @Deprecated
    public QuestionnaireResponse setGroup(Group group) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setIdentifier(IdentifierDt identifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setQuestionnaire(ResourceReferenceDt questionnaire) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setSource(ResourceReferenceDt source) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setStatus(QuestionnaireResponseStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setSubject(ResourceReferenceDt subject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group getGroup() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getAuthoredElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getAuthored() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this resource in the project's SmdbQuestionnaireResponse wrapper; the wrapper receives
     * this instance itself.
     */
    @Override
    public SmdbQuestionnaireResponse wrap() {
        return new SmdbQuestionnaireResponse(this);
    }

    /**
     * Two instances are equal only when both are this exact class and carry equal ids; extra
     * fields are not compared, so two different contents with one id count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A resource without an id never equals another object, only itself through the reference
        // check above, which keeps unsaved instances distinct in sets.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        SmdbQuestionnaireResponseFHIR that = (SmdbQuestionnaireResponseFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id only, matching equals; an id changed while the object sits in a hash set will
     * leave it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /*----------------------------------------------------------------------------------------------------------------*
     * Nested classes
     *----------------------------------------------------------------------------------------------------------------*/

    @Block
    public static class _Group extends Group implements CuraFhirDataType {

        /**
         * _Group replaces the standard Group with linkId, nested groups and questions, fed by
         * setValuesFromMap and searched by dotted paths; these names are the map keys read and the
         * segments of those paths.
         */
        public static final String FIELD_GROUP = "group";
        public static final String FIELD_LINKID = "linkId";
        public static final String FIELD_QUESTION = "question";

        /**
         * Nested groups of unlimited count, in order, each again a _Group, so the tree can be as
         * deep as the input map.
         */
        @Description(shortDefinition = "", value = "A sub-group within a group. The ordering of groups within this group is relevant.")
        @Child(name = FIELD_GROUP, type = {_Group.class}, order = Child.REPLACE_PARENT, min = 0, max=Child.MAX_UNLIMITED)
        protected List<_Group> ourGroup;

        @Description(shortDefinition = "", value = "Identifies the group from the Questionnaire that corresponds to this group in the QuestionnaireResponse resource.")
        @Child(name = FIELD_LINKID, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
        protected StringDt ourLinkId;

        @Description(shortDefinition = "", value = "Set of questions within this group. The order of questions within the group is relevant.")
        @Child(name = FIELD_QUESTION, type = {_GroupQuestion.class}, order = Child.REPLACE_PARENT, min = 0, max=Child.MAX_UNLIMITED)
        protected List<_GroupQuestion> ourQuestion;

        /**
         * Subject, text and title of the standard group are replaced by zero-cardinality children,
         * so they are not part of this group in the profile.
         */
        @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "subject")
        @Deprecated
        protected IElement ourSubject;

        @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "text")
        @Deprecated
        protected IElement ourText;

        @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "title")
        @Deprecated
        protected IElement ourTitle;

        /**
         * Empty when inherited content and linkId, subgroups and questions are all empty; an empty
         * list created by a lazy getter still counts as empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourLinkId, ourGroup, ourQuestion);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourLinkId, ourGroup, ourQuestion);
        }

        public StringDt _getLinkId() {
            if (ourLinkId == null) {
                ourLinkId = new StringDt();
            }
            return ourLinkId;
        }

        public _Group _setLinkId(StringDt theValue) {
            ourLinkId = theValue;
            return this;
        }

        /**
         * Returns the live list, creating it on first call, so callers add subgroups by mutating
         * the returned list.
         */
        public List<_Group> _getGroup() {
            if (ourGroup == null) {
                ourGroup = new ArrayList<>();
            }
            return ourGroup;
        }

        public _Group _setGroup(List<_Group> theValue) {
            ourGroup = theValue;
            return this;
        }

        public List<_GroupQuestion> _getQuestion() {
            if (ourQuestion == null) {
                ourQuestion = new ArrayList<>();
            }
            return ourQuestion;
        }

        public _Group _setQuestion(List<_GroupQuestion> theValue) {
            ourQuestion = theValue;
            return this;
        }

        /**
         * Builds this group from its map using the owning resource as parent for every nested
         * conversion, so contained resources and unknown extensions resolve against the top
         * resource, not this block.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the parsed id is kept as the element id, since elements inside a
            // resource carry a local id and not a full resource id.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            final MultiValuedMap extensionMap = valueMap.get("extension") != null ? (MultiValuedMap) valueMap.get("extension") : null;

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_LINKID), FIELD_LINKID, 1);
            // linkId follows the single-value pattern of the resource: a list limited to one entry
            // gives its first element, anything else is passed through.
            ourLinkId = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_LINKID) instanceof List ? ((List)valueMap.get(FIELD_LINKID)).get(0) : valueMap.get(FIELD_LINKID), StringDt.class, parentResource);

            // Subgroups and questions are converted as lists, so any number of entries is accepted
            // without a size check; each item becomes a _Group or _GroupQuestion.
            ourGroup = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_GROUP), _Group.class, parentResource);
            ourQuestion = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_QUESTION), _GroupQuestion.class, parentResource);

            //Handle unknown fields
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Answers the linkId path itself and forwards question paths to every question in order,
         * concatenating their results; other paths give an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> result = new ArrayList<>();
            switch (searchParam) {
                // The constants build "group.linkId", which is what the top-level resource
                // forwards, so both sides must keep the same spelling.
                case FIELD_GROUP+"."+FIELD_LINKID:
                    if (this.ourLinkId != null) {
                        result.add(this.ourLinkId.toString());
                    }
                    break;
                // These four labels form "group.question.text", "group.question.answer.group",
                // "group.question.answer.value" and "group.question.linkId", each passed unchanged
                // to every question.
                case FIELD_GROUP+"."+FIELD_QUESTION+"."+_GroupQuestion.FIELD_TEXT:
                case FIELD_GROUP+"."+FIELD_QUESTION+"."+_GroupQuestion.FIELD_ANSWER+"."+_GroupQuestionAnswer.FIELD_GROUP:
                case FIELD_GROUP+"."+FIELD_QUESTION+"."+_GroupQuestion.FIELD_ANSWER+"."+_GroupQuestionAnswer.FIELD_VALUE:
                case FIELD_GROUP+"."+FIELD_QUESTION+"."+_GroupQuestion.FIELD_LINKID:
                    if (this.ourQuestion != null) {
                        for (_GroupQuestion grp : this.ourQuestion) {
                            result.addAll(grp.getFieldValuesForSearchParam(searchParam));
                        }
                    }
                    break;
            }
            //Remove empty values
            result.removeAll(Arrays.asList("", null, "null"));
            // Empty, null and "null" strings are removed here as well, so a question list with no
            // usable values returns an empty list.
            return result;
        }

        /**
         * As on the resource, every inherited Group accessor below throws, leaving _getLinkId,
         * _getGroup, _getQuestion and their setters as the only way to read or change this group.
         */
        @Override
        @Deprecated
        public ResourceReferenceDt getSubject() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Blocked because the parent's add methods would create plain Group and GroupQuestion
         * objects that the local lists, typed to the nested classes, do not hold.
         */
        @Override
        @Deprecated
        public Group addGroup() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group addGroup(Group theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group addQuestion(GroupQuestion theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group getGroupFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group setGroup(List groups) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group setLinkId(StringDt linkId) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group setLinkId(String linkId) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group setQuestion(List questions) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group setSubject(ResourceReferenceDt subject) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group setText(StringDt text) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group setText(String text) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group setTitle(StringDt title) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group setTitle(String title) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestion addQuestion() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestion getQuestionFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getLinkIdElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getTextElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getTitleElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getLinkId() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getText() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getTitle() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getGroup() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getQuestion() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * _GroupQuestion carries a question's linkId, display text and answers; it is reached from
     * _Group and passes answer paths on to _GroupQuestionAnswer.
     */
    @Block
    public static class _GroupQuestion extends GroupQuestion implements CuraFhirDataType {

        public static final String FIELD_ANSWER = "answer";
        public static final String FIELD_LINKID = "linkId";
        public static final String FIELD_TEXT = "text";

        @Description(shortDefinition = "", value = "Identifies the question from the Questionnaire that corresponds to this question in the QuestionnaireResponse resource.")
        @Child(name = FIELD_LINKID, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {StringDt.class})
        protected StringDt ourLinkId;

        @Description(shortDefinition = "", value = "The actual question as shown to the user to prompt them for an answer.")
        @Child(name = FIELD_TEXT, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {StringDt.class})
        protected StringDt ourText;

        /**
         * Answers of unlimited count, each a _GroupQuestionAnswer, which can itself hold nested
         * groups.
         */
        @Description(shortDefinition = "", value = "The respondent's answer(s) to the question.")
        @Child(name = FIELD_ANSWER, order = Child.REPLACE_PARENT, min = 0, max=Child.MAX_UNLIMITED, type = {_GroupQuestionAnswer.class})
        protected List<_GroupQuestionAnswer> ourAnswer;

        /**
         * Empty only when inherited content, linkId, text and answers are all empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourLinkId, ourText, ourAnswer);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourLinkId, ourText, ourAnswer);
        }

        public StringDt _getLinkId() {
            if (ourLinkId == null) {
                ourLinkId = new StringDt();
            }
            return ourLinkId;
        }

        public _GroupQuestion _setLinkId(StringDt theValue) {
            ourLinkId = theValue;
            return this;
        }

        public StringDt _getText() {
            if (ourText == null) {
                ourText = new StringDt();
            }
            return ourText;
        }

        public _GroupQuestion _setText(StringDt theValue) {
            ourText = theValue;
            return this;
        }

        public List<_GroupQuestionAnswer> _getAnswer() {
            if (ourAnswer == null) {
                ourAnswer = new ArrayList<>();
            }
            return ourAnswer;
        }

        public _GroupQuestion _setAnswer(List<_GroupQuestionAnswer> theValue) {
            ourAnswer = theValue;
            return this;
        }

        /**
         * Same sequence as the group: element id, then the single-valued linkId and text, then the
         * answer list, then unknown extensions, with the owning resource as parent throughout.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            final MultiValuedMap extensionMap = valueMap.get("extension") != null ? (MultiValuedMap) valueMap.get("extension") : null;

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_LINKID), FIELD_LINKID, 1);
            ourLinkId = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_LINKID) instanceof List ? ((List)valueMap.get(FIELD_LINKID)).get(0) : valueMap.get(FIELD_LINKID), StringDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TEXT), FIELD_TEXT, 1);
            ourText = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_TEXT) instanceof List ? ((List)valueMap.get(FIELD_TEXT)).get(0) : valueMap.get(FIELD_TEXT), StringDt.class, parentResource);

            // Answers are read as a list with no size limit; their values and nested groups are
            // filled in _GroupQuestionAnswer.setValuesFromMap.
            ourAnswer = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_ANSWER), _GroupQuestionAnswer.class, parentResource);

            //Handle unknown fields
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Answers linkId and text directly from this question and forwards both answer paths to
         * each answer in turn; unmatched paths give an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> result = new ArrayList<>();
            switch (searchParam) {
                // These labels build "group.question.answer.group" and "group.question.answer.value",
                // the full strings the group passes down. Changing either side
                // can change whether answers are ever reached.
                case _Group.FIELD_GROUP+"."+_Group.FIELD_QUESTION+"."+FIELD_ANSWER+"."+_GroupQuestionAnswer.FIELD_GROUP:
                case _Group.FIELD_GROUP+"."+_Group.FIELD_QUESTION+"."+FIELD_ANSWER+"."+_GroupQuestionAnswer.FIELD_VALUE:
                    if (this.ourAnswer != null) {
                        for (_GroupQuestionAnswer ans : this.ourAnswer) {
                            result.addAll(ans.getFieldValuesForSearchParam(searchParam));
                        }
                    }
                    break;
                // The plain string here must equal the value _Group builds from its constants, or
                // linkId searches never reach this branch.
                case "group.question.linkId":
                    if (this.ourLinkId != null) {
                        result.add(this.ourLinkId.toString());
                    }
                    break;
                case "group.question.text":
                    if (this.ourText != null) {
                        result.add(this.ourText.toString());
                    }
                    break;
            }
            //Remove empty values
            result.removeAll(Arrays.asList("", null, "null"));
            return result;
        }

        /**
         * The inherited add and set methods for answers, linkId and text throw, so answers are
         * managed only through the list from _getAnswer.
         */
        @Override
        @Deprecated
        public GroupQuestion addAnswer(GroupQuestionAnswer theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestion setAnswer(List answers) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestion setLinkId(StringDt linkId) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestion setLinkId(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestion setText(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestion setText(String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestionAnswer addAnswer() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestionAnswer getAnswerFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getLinkIdElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getTextElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getLinkId() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getText() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getAnswer() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * _GroupQuestionAnswer holds one answer value of integer, boolean or string type plus any
     * number of nested groups, which lets a question open a further group tree.
     */
    @Block
    public static class _GroupQuestionAnswer extends GroupQuestionAnswer implements CuraFhirDataType {

        public static final String FIELD_GROUP = "group";
        public static final String FIELD_VALUE = "value";

        /**
         * Declared as a choice of three types; the single IDatatype field holds whichever one
         * setValuesFromMap found first.
         */
        @Description(shortDefinition = "", value = "The answer (or one of the answers) provided by the respondent to the question.")
        @Child(name = FIELD_VALUE, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {IntegerDt.class, BooleanDt.class, StringDt.class})
        protected IDatatype ourValue;

        @Description(shortDefinition = "", value = "Nested group, containing nested question for this question. The order of groups within the question is relevant.")
        @Child(name = FIELD_GROUP, order = Child.REPLACE_PARENT, min = 0, max=Child.MAX_UNLIMITED, type = {_Group.class})
        protected List<_Group> ourGroup;

        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourValue, ourGroup);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourValue, ourGroup);
        }

        /**
         * Unlike the other getters this one does not create a default, because the value type is
         * not known, so callers must handle null.
         */
        public IDatatype _getValue() {
            return ourValue;
        }

        public _GroupQuestionAnswer _setValue(IDatatype theValue) {
            ourValue = theValue;
            return this;
        }

        public List<_Group> _getGroup() {
            if (ourGroup == null) {
                ourGroup = new ArrayList<>();
            }
            return ourGroup;
        }

        public _GroupQuestionAnswer _setGroup(List<_Group> theValue) {
            ourGroup = theValue;
            return this;
        }

        /**
         * Fills the value by trying candidate keys and types in a fixed order and stopping at the
         * first non-null result, then reads nested groups and hands unknown extensions to the
         * shared helper.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            final MultiValuedMap extensionMap = valueMap.get("extension") != null ? (MultiValuedMap) valueMap.get("extension") : null;

            // Try the typed value keys first, then the plain "value" key with each allowed type
            if (ourValue == null) {
                // The typed keys valueBoolean, valueInteger and valueString come first, each with
                // its own size check of one, so a typed key wins over the plain "value" key.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueBoolean"), "valueBoolean", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("valueBoolean") instanceof List ? ((List)valueMap.get("valueBoolean")).get(0) : valueMap.get("valueBoolean"), BooleanDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueInteger"), "valueInteger", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("valueInteger") instanceof List ? ((List)valueMap.get("valueInteger")).get(0) : valueMap.get("valueInteger"), IntegerDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueString"), "valueString", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("valueString") instanceof List ? ((List)valueMap.get("valueString")).get(0) : valueMap.get("valueString"), StringDt.class, parentResource);
            }
            // When no typed key gave a result, the plain "value" key is tried as boolean, then
            // integer, then string; the order decides the type whenever the converter accepts more
            // than one of them.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("value") instanceof List ? ((List)valueMap.get("value")).get(0) : valueMap.get("value"), BooleanDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("value") instanceof List ? ((List)valueMap.get("value")).get(0) : valueMap.get("value"), IntegerDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("value") instanceof List ? ((List)valueMap.get("value")).get(0) : valueMap.get("value"), StringDt.class, parentResource);
            }

            // Nested groups are converted with the owning resource as parent, so a group under an
            // answer is built by the same _Group code as the top-level one.
            ourGroup = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_GROUP), _Group.class, parentResource);

            //Handle unknown fields
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Only the value path is answered here; any other path, including the answer group path
         * forwarded by the question, leaves the list empty.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> result = new ArrayList<>();
            switch (searchParam) {
                // The value's toString result is what gets searched, and entries that come out
                // empty or as "null" are removed below.
                case "group.question.answer.value":
                    if (this.ourValue != null) {
                        result.add(this.ourValue.toString());
                    }
                    break;
            }
            //Remove empty values
            result.removeAll(Arrays.asList("", null, "null"));
            return result;
        }

        /**
         * The inherited value and group accessors throw, so the answer is read and written only
         * through _getValue, _setValue, _getGroup and _setGroup.
         */
        @Override
        @Deprecated
        public IDatatype getValue() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group addGroup() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Group getGroupFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestionAnswer addGroup(Group group) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestionAnswer setGroup(List thegroup) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public GroupQuestionAnswer setValue(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getGroup() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
