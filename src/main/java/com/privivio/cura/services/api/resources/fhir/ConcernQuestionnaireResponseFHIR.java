/*
 * Maps a questionnaire response from a concern report onto the HAPI FHIR DSTU2
 * QuestionnaireResponse model, under a stricter profile. The profile adds a required reportId
 * extension, makes identifier, status, subject, author, authored and the root group single-valued,
 * and replaces the parent's group, question and answer blocks with its own nested types. Data
 * comes in through setValuesFromMap, which reads a parsed key/value map from the top down and
 * passes each nested value, the target type and the owning resource to the ValueFromObjectUtil
 * helpers. Search values go the same way: the resource handles the flat parameters itself and
 * passes the "group.*" names down from the root group to its questions and then to their answers.
 * Each type keeps its data in its own "our" fields, reached through underscore-prefixed accessors,
 * while the inherited accessors throw.
 */
package com.privivio.cura.services.api.resources.fhir;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInList;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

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
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.ConcernQuestionnaireResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@SuppressWarnings("deprecation")
@ResourceDef(name = ConcernQuestionnaireResponseFHIR.FHIR_NAME, id = ConcernQuestionnaireResponseFHIR.FHIR_ID, profile = ConcernQuestionnaireResponseFHIR.FHIR_PROFILE)
@Description("An object used for a questionnaire from a Concern report.")
public class ConcernQuestionnaireResponseFHIR extends QuestionnaireResponse implements CuraFhirResource
{

    /**
     * The resource type name stays the base "QuestionnaireResponse"; only FHIR_ID and FHIR_PROFILE
     * identify this profile of it.
     */
    public static final String FHIR_NAME = "QuestionnaireResponse";
    public static final String FHIR_ID = "ConcernQuestionnaireResponse";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/ConcernQuestionnaireResponse";
    /**
     * Key under which the report id sits in the extension map; setValuesFromMap reads it by this
     * URL and leaves it out of the unknown-extension handling.
     */
    public static final String EXTURL_REPORTID = "http://curafhir.dk/x/ConcernQuestionnaireResponse/reportId";
    public static final String FIELD_REPORTID = "reportId";
    public static final String FIELD_AUTHORED = "authored";
    public static final String FIELD_AUTHOR = "author";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_GROUP = "group";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_STATUS = "status";

    /**
     * Required, single-valued report id that is serialised as the EXTURL_REPORTID extension rather
     * than as a native element of the resource.
     */
    @Child(name = FIELD_REPORTID, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_REPORTID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "A 15 digit alphanumeric identifier assigned to a particular completed (or partially completed) "
                    + "questionnaire.")
    protected StringDt ourReportId;

    /**
     * REPLACE_PARENT makes this field take the place of the inherited element with the same name,
     * and max = 1 limits the identifier to one value.
     */
    @Child(name = FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true,
            type = IdentifierDt.class)
    @Description(shortDefinition = "id", value =
            "A business identifier assigned to a particular completed (or partially completed) questionnaire")
    protected IdentifierDt ourIdentifier;

    /**
     * The code is held in a BoundCodeDt tied to the QuestionnaireResponseStatusEnum binder, and
     * exactly one is required.
     */
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, modifier = true,
            type = CodeDt.class)
    @Description(shortDefinition = "status", value = "The lifecycle status of the questionnaire response as a whole.")
    protected BoundCodeDt<QuestionnaireResponseStatusEnum> ourStatus;

    /**
     * Required reference whose allowed target type is CuraCitizenFHIR only.
     */
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, type = {
            CuraCitizenFHIR.class
    })
    @Description(shortDefinition = "who.focus", value =
            "The subject of the questionnaire response. This should always be a child. This is whom the answers "
                    + "apply to, but is not necessarily the source of information.")
    protected ResourceReferenceDt ourSubject;

    /**
     * Required reference whose allowed target type is CuraPractitionerFHIR only.
     */
    @Child(name = FIELD_AUTHOR, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, type = {
            CuraPractitionerFHIR.class
    })
    @Description(shortDefinition = "who.author", value =
            "Person who received the answers to the questions in the QuestionnaireResponse "
                    + "and recorded them in the system")
    protected ResourceReferenceDt ourAuthor;

    /**
     * Optional; getFieldValuesForSearchParam reports it as text through getValueAsString.
     */
    @Child(name = FIELD_AUTHORED, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true,
            type = DateTimeDt.class)
    @Description(shortDefinition = "when.recorded", value =
            "The date and/or time that this version of the questionnaire response was authored")
    protected DateTimeDt ourAuthored;

    /**
     * A single root group, typed as the _Group block below rather than the parent's Group, so all
     * nested content uses this file's block types.
     */
    @Child(name = FIELD_GROUP, order = Child.REPLACE_PARENT, min = 0, max = 1, type = _Group.class)
    @Description(shortDefinition = "", value =
            "A group of questions to a possibly similarly grouped set of questions in the questionnaire response.")
    protected _Group ourGroup;

    /**
     * Replacing the inherited encounter with max = 0 keeps the name in the model but allows no
     * value under this profile.
     */
    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;
    /**
     * Like encounter, the questionnaire element is allowed no value under this profile.
     */
    @Child(name = "questionnaire", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourQuestionnaire;
    /**
     * Like encounter, the source element is allowed no value under this profile.
     */
    @Child(name = "source", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSource;


    /**
     * Fills the resource in a fixed order: the id, the contained resources, the report id
     * extension, each single-valued field, and last any extensions not already consumed. Nested
     * groups receive this resource as their parent.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> theValueMap)
    {
        // The id is set first, before any field is read.
        this.setId(getIdFromObject(theValueMap));

        // The raw "contained" entry is passed on as it is; createContainedFromObject builds the
        // contained list from it.
        this.setContained(createContainedFromObject(theValueMap.get("contained")));

        // The "extension" entry is cast to a MultiValuedMap keyed by extension URL. When the entry
        // is absent, newValues stays null and no cast happens.
        final Collection<String> newValues =
                theValueMap.get("extension") != null ? ((MultiValuedMap) theValueMap.get("extension"))
                        .get(EXTURL_REPORTID) : null;
        // The report id URL is checked with a limit of 1, since the field allows a single value.
        validateMaxSizeOfList(newValues, EXTURL_REPORTID, 1);
        // The containsKey guard matters because MultiValuedMap.get returns an empty collection for
        // a missing key, and iterator().next() on it would throw NoSuchElementException. A missing
        // URL therefore gives null instead, and only the first value is used.
        this.ourReportId = getValueFromObject(theValueMap,
                theValueMap.get("extension") != null && ((MultiValuedMap) theValueMap.get("extension"))
                        .containsKey(EXTURL_REPORTID)
                                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_REPORTID)
                                        .iterator()
                                        .next()
                                : null,
                StringDt.class, this);

        // Each single-valued field may arrive as a bare value or as a list. After the size check
        // with limit 1, a list's first element is used: ["x"] gives "x". An empty list reaches
        // get(0), which throws IndexOutOfBoundsException unless the size check has already
        // rejected it.
        validateMaxSizeOfList(theValueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        this.ourIdentifier = getValueFromObject(theValueMap,
                theValueMap.get(FIELD_IDENTIFIER) instanceof List
                        ? ((List) theValueMap.get(FIELD_IDENTIFIER)).get(0)
                        : theValueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Status goes through getValueFromObjectInBoundCode with the status binder, so the result
        // is a BoundCodeDt. Unlike the other fields, no parent resource is passed.
        validateMaxSizeOfList(theValueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        this.ourStatus = getValueFromObjectInBoundCode(theValueMap.get(FIELD_STATUS) instanceof List
                ? ((List) theValueMap.get(FIELD_STATUS)).get(0)
                : theValueMap.get(FIELD_STATUS), QuestionnaireResponseStatusEnum.VALUESET_BINDER);

        // The subject is read as a plain ResourceReferenceDt; the CuraCitizenFHIR target type
        // appears only in the annotation.
        validateMaxSizeOfList(theValueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        this.ourSubject = getValueFromObject(theValueMap,
                theValueMap.get(FIELD_SUBJECT) instanceof List
                        ? ((List) theValueMap.get(FIELD_SUBJECT)).get(0)
                        : theValueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // The author is read the same way as the subject, as a ResourceReferenceDt.
        validateMaxSizeOfList(theValueMap.get(FIELD_AUTHOR), FIELD_AUTHOR, 1);
        this.ourAuthor = getValueFromObject(theValueMap,
                theValueMap.get(FIELD_AUTHOR) instanceof List
                        ? ((List) theValueMap.get(FIELD_AUTHOR)).get(0)
                        : theValueMap.get(FIELD_AUTHOR), ResourceReferenceDt.class, this);

        // The authored value is read as a DateTimeDt.
        validateMaxSizeOfList(theValueMap.get(FIELD_AUTHORED), FIELD_AUTHORED, 1);
        this.ourAuthored = getValueFromObject(theValueMap,
                theValueMap.get(FIELD_AUTHORED) instanceof List
                        ? ((List) theValueMap.get(FIELD_AUTHORED)).get(0)
                        : theValueMap.get(FIELD_AUTHORED), DateTimeDt.class, this);

        // The root group is built as a _Group, with this resource passed as the parent that the
        // nested blocks receive.
        validateMaxSizeOfList(theValueMap.get(FIELD_GROUP), FIELD_GROUP, 1);
        this.ourGroup = getValueFromObject(theValueMap, theValueMap.get(FIELD_GROUP) instanceof List
                ? ((List) theValueMap.get(FIELD_GROUP)).get(0)
                : theValueMap.get(FIELD_GROUP), _Group.class, this);

        // Runs after all known fields are read. EXTURL_REPORTID is listed as already handled, so
        // the report id extension is not treated as unknown.
        handleUnknownExtensions(this, this, Arrays.asList(EXTURL_REPORTID), theValueMap);

    }

    /**
     * Builds a new list on each call from the field that matches the parameter name. Names that
     * match no case give an empty list, and a field that is null adds nothing.
     */
    public List<String> getFieldValuesForSearchParam(final String theParamName)
    {
        final List<String> theList = new ArrayList<>();
        switch (theParamName)
        {
        // The resource's own id is used here; an empty id adds nothing.
        case "_id":
            if (!this.getId().isEmpty())
            {
                theList.add(this.getId().getValue());
            }
            break;
        // The report id is added as its toString form.
        case FIELD_REPORTID:
            if (this.ourReportId != null)
            {
                theList.add(this.ourReportId.toString());
            }
            break;
        // Joins the identifier's system and value with a bar, so system "urn:a" and value "42"
        // give "urn:a|42".
        case FIELD_IDENTIFIER:
            if (this.ourIdentifier != null)
            {
                theList.add(this.ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue());
            }
            break;
        // Adds the code string held by the bound status.
        case FIELD_STATUS:
            if (this.ourStatus != null)
            {
                theList.add(this.ourStatus.getValue());
            }
            break;
        // Adds the date-time as text at the precision it was stored with.
        case FIELD_AUTHORED:
            if (this.ourAuthored != null)
            {
                theList.add(this.ourAuthored.getValueAsString());
            }
            break;
        // "patient" is a second name for the subject and returns the same reference value.
        case FIELD_SUBJECT:
        // A subject created empty by _getSubject has no reference value, so null is added here and
        // then removed by the removeAll below.
        case "patient":
            if (this.ourSubject != null)
            {
                theList.add(this.ourSubject.getReference().getValue());
            }
            break;
        case FIELD_AUTHOR:
            if (this.ourAuthor != null)
            {
                theList.add(this.ourAuthor.getReference().getValue());
            }
            break;
        // Every group-related name is passed to the root group, which decides which of them it
        // answers; nothing is added when there is no root group.
        case "group.question.linkId":
        case "group.question.text":
        case "group.question.answer.value":
        case "group.question.answer.group":
        case "group.group":
        case "group.linkId":
        {
            if (this.ourGroup != null)
            {
                theList.addAll(this.ourGroup.getFieldValuesForSearchParam(theParamName));
            }
            break;
        }
        default:
            break;

        }

        // Removes every occurrence of null, the literal "null" and "". For example, [null, "abc",
        // "", "null"] becomes ["abc"]. A joined identifier such as "null|42" is kept because it
        // matches none of them.
        theList.removeAll(Arrays.asList(null, "null", ""));
        return theList;
    }


    /**
     * Equality depends only on the resource id, and only when both objects are of exactly the same
     * class.
     */
    @Override
    public boolean equals(final Object theO)
    {
        if (this == theO)
        {
            return true;
        }
        if (theO == null || this.getClass() != theO.getClass())
        {
            return false;
        }
        // Two distinct instances whose ids are empty are never equal, even though their empty ids
        // would compare equal; only the same instance passes the check above.
        if (this.getId().isEmpty())
        {
            return false;
        }
        final ConcernQuestionnaireResponseFHIR that = (ConcernQuestionnaireResponseFHIR)theO;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode()
    {
        // Matches equals: equal objects share an id and so share a hash code.
        return Objects.hashCode(this.getId());
    }

    @Override
    public boolean isEmpty()
    {
        // The resource counts as empty only when the inherited content and each of this class's
        // own fields are empty.
        return super.isEmpty() && ElementUtil.isEmpty(this.ourReportId, this.ourIdentifier, this.ourStatus,
                this.ourSubject, this.ourAuthor, this.ourAuthored, this.ourGroup);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType)
    {
        // Walks only this class's own fields, so values held in the parent's fields are not
        // reported.
        return ElementUtil.allPopulatedChildElements(theType, this.ourReportId, this.ourIdentifier, this.ourStatus,
                this.ourSubject, this.ourAuthor, this.ourAuthored, this.ourGroup);
    }

    /**
     * The lazy getters create and store an empty element on first call, so the field is non-null
     * afterwards even when nothing has been set.
     */
    public StringDt _getReportId()
    {
        if (this.ourReportId == null)
        {
            this.ourReportId = new StringDt();
        }
        return this.ourReportId;
    }

    /**
     * Returns this so calls can be chained; passing null clears the field.
     */
    public ConcernQuestionnaireResponseFHIR _setReportId(final StringDt theReportId)
    {
        this.ourReportId = theReportId;
        return this;
    }

    /**
     * Lazily creates and stores an empty IdentifierDt, so the field is non-null after the first
     * call.
     */
    public IdentifierDt _getIdentifier()
    {
        if (this.ourIdentifier == null)
        {
            this.ourIdentifier = new IdentifierDt();
        }
        return this.ourIdentifier;
    }

    /**
     * Stores the given identifier and returns this for chaining.
     */
    public ConcernQuestionnaireResponseFHIR _setIdentifier(final IdentifierDt theIdentifier)
    {
        this.ourIdentifier = theIdentifier;
        return this;
    }

    /**
     * A status created here is bound to the same binder that setValuesFromMap uses.
     */
    public BoundCodeDt<QuestionnaireResponseStatusEnum> _getStatus()
    {
        if (this.ourStatus == null)
        {
            this.ourStatus = new BoundCodeDt<>(QuestionnaireResponseStatusEnum.VALUESET_BINDER);
        }
        return this.ourStatus;
    }

    /**
     * Stores the given status and returns this for chaining.
     */
    public ConcernQuestionnaireResponseFHIR _setStatus(final BoundCodeDt<QuestionnaireResponseStatusEnum> theStatus)
    {
        this.ourStatus = theStatus;
        return this;
    }

    /**
     * Lazily creates and stores an empty reference, so the field is non-null after the first call.
     */
    public ResourceReferenceDt _getSubject()
    {
        if (this.ourSubject == null)
        {
            this.ourSubject = new ResourceReferenceDt();
        }
        return this.ourSubject;
    }

    /**
     * Stores the given subject reference and returns this for chaining.
     */
    public ConcernQuestionnaireResponseFHIR _setSubject(final ResourceReferenceDt theSubject)
    {
        this.ourSubject = theSubject;
        return this;
    }

    /**
     * Lazily creates and stores an empty reference, so the field is non-null after the first call.
     */
    public ResourceReferenceDt _getAuthor()
    {
        if (this.ourAuthor == null)
        {
            this.ourAuthor = new ResourceReferenceDt();
        }
        return this.ourAuthor;
    }

    /**
     * Stores the given author reference and returns this for chaining.
     */
    public ConcernQuestionnaireResponseFHIR _setAuthor(final ResourceReferenceDt theAuthor)
    {
        this.ourAuthor = theAuthor;
        return this;
    }

    /**
     * Lazily creates and stores an empty DateTimeDt, so the field is non-null after the first
     * call.
     */
    public DateTimeDt _getAuthored()
    {
        if (this.ourAuthored == null)
        {
            this.ourAuthored = new DateTimeDt();
        }
        return this.ourAuthored;
    }

    /**
     * Stores the given date-time and returns this for chaining.
     */
    public ConcernQuestionnaireResponseFHIR _setAuthored(final DateTimeDt theAuthored)
    {
        this.ourAuthored = theAuthored;
        return this;
    }

    /**
     * The root group created here is a _Group, so code calling this getter sees this file's block
     * types.
     */
    public _Group _getGroup()
    {
        if (this.ourGroup == null)
        {
            this.ourGroup = new _Group();
        }
        return this.ourGroup;
    }

    /**
     * Stores the given root group and returns this for chaining.
     */
    public ConcernQuestionnaireResponseFHIR _setGroup(final _Group theGroup)
    {
        this.ourGroup = theGroup;
        return this;
    }

    // The inherited accessors are blocked; the underscore-prefixed accessors are to be used instead.

    @Override
    @Deprecated
    public IdentifierDt getIdentifier()
    {
        // Reads through the parent's getters would reach the parent's own fields, which
        // setValuesFromMap never fills, so each one throws instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Encounter, questionnaire and source allow no value under this profile, so their getters
     * throw as well.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getQuestionnaire()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSource()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setAuthor(final ResourceReferenceDt theValue)
    {
        // Writes through the parent's setters would land in the parent's own fields, which search,
        // isEmpty and the underscore getters do not read.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setAuthored(final DateTimeDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setAuthored(final Date theDate, final TemporalPrecisionEnum thePrecision)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setAuthoredWithSecondsPrecision(final Date theDate)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setEncounter(final ResourceReferenceDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Takes the parent's Group type, while this class stores only _Group in ourGroup.
     */
    @Override
    @Deprecated
    public QuestionnaireResponse setGroup(final QuestionnaireResponse.Group theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setIdentifier(final IdentifierDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setQuestionnaire(final ResourceReferenceDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setSource(final ResourceReferenceDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both status setters throw; a status is set through _setStatus with a bound code.
     */
    @Override
    @Deprecated
    public QuestionnaireResponse setStatus(final QuestionnaireResponseStatusEnum theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setStatus(final BoundCodeDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse setSubject(final ResourceReferenceDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse.Group getGroup()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getAuthoredElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus()
    {
        // Blocked because it would return the parent's status rather than ourStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getAuthored()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new ConcernQuestionnaireResponse built around this instance.
     */
    @Override
    public ConcernQuestionnaireResponse wrap()
    {
        // The wrapper receives this object itself.
        return new ConcernQuestionnaireResponse(this);
    }

    /**
     * Group block that holds a link id, nested sub-groups and questions. It is used as the root
     * group and again inside answers.
     */
    @Block
    public static class _Group extends QuestionnaireResponse.Group implements CuraFhirDataType
    {
        public static final String FIELD_LINKID = "linkId";
        public static final String FIELD_GROUP = "group";
        public static final String FIELD_QUESTION = "question";

        /**
         * Optional link id that ties this group to the matching group in the questionnaire.
         */
        @Child(name = FIELD_LINKID, order = Child.REPLACE_PARENT, min = 0, max = 1, type = StringDt.class)
        @Description(shortDefinition = "", value =
                "Identifies the group from the Questionnaire that corresponds to this group in the "
                        + "QuestionnaireResponse resource.")
        protected StringDt ourLinkId;

        /**
         * Sub-groups of the same _Group type, so the structure can nest to any depth. The number
         * of sub-groups is unlimited.
         */
        @Child(name = FIELD_GROUP, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED,
                type = _Group.class)
        @Description(shortDefinition = "", value =
                "A sub-group within a group. The ordering of groups within this group is relevant.")
        protected List<_Group> ourGroup;

        /**
         * The questions in this group, with no limit on their number.
         */
        @Child(name = FIELD_QUESTION, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED,
                type = _GroupQuestion.class)
        @Description(shortDefinition = "", value =
                "Set of questions within this group. The order of questions within the group is relevant.")
        protected List<_GroupQuestion> ourQuestion;

        /**
         * Title, text and subject allow no value in this block (max = 0).
         */
        @Child(name = "title", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourTitle;
        @Child(name = "text", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourText;
        @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourSubject;


        /**
         * Reads only the id part of the parsed id into the element id. The link id uses the same
         * bare-or-list rule as the resource fields, while sub-groups and questions are read as
         * whole lists.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> theValueMap, final BaseResource theParentResource)
        {
            // Only the id part is kept, since this block is an element inside a resource and not a
            // resource of its own.
            this.setElementSpecificId(getIdFromObject(theValueMap).getIdPart());

            theValueMap.get("extension");

            validateMaxSizeOfList(theValueMap.get(FIELD_LINKID), FIELD_LINKID, 1);
            this.ourLinkId = getValueFromObject(theValueMap,
                    theValueMap.get(FIELD_LINKID) instanceof List
                            ? ((List) theValueMap.get(FIELD_LINKID)).get(0)
                            : theValueMap.get(FIELD_LINKID), StringDt.class, theParentResource);

            // No size check is made here, which matches the unlimited cardinality of the field.
            // Each entry becomes a _Group built with the same parent resource.
            this.ourGroup = getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_GROUP), _Group.class,
                    theParentResource);

            // Each entry becomes a _GroupQuestion built with the same parent resource.
            this.ourQuestion = getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_QUESTION),
                    _GroupQuestion.class, theParentResource);

            // An empty list is passed because this block declares no extensions of its own.
            handleUnknownExtensions(this, theParentResource, Collections.<String>emptyList(), theValueMap);

        }

        /**
         * The nested switch only handles "group.linkId" and the "group.question."-prefixed names
         * passed down from the resource; any other name falls through to the default and yields
         * an empty list.
         */
        public List<String> getFieldValuesForSearchParam(final String theParamName)
        {
            final List<String> theList = new ArrayList<>();
            switch (theParamName)
            {
            case "group.linkId":
                if (this.ourLinkId != null)
                {
                    theList.add(this.ourLinkId.toString());
                }
                break;
            case "group.question.linkId":
            case "group.question.text":
            case "group.question.answer.value":
            case "group.question.answer.group":
            {
                // Collects the values of every question in list order, so one search value can
                // appear more than once.
                if (this.ourQuestion != null)
                {
                    for (final _GroupQuestion theGroupQuestion : this.ourQuestion)
                    {
                        theList.addAll(theGroupQuestion.getFieldValuesForSearchParam(theParamName));
                    }
                }
                break;
            }
            default:
                break;

            }
            // Removes null, "null" and "" values, as at resource level.
            theList.removeAll(Arrays.asList(null, "null", ""));
            return theList;
        }


        @Override
        public boolean isEmpty()
        {
            // The group counts as empty only when the inherited content and the link id,
            // sub-groups and questions are all empty.
            return super.isEmpty() && ElementUtil.isEmpty(this.ourLinkId, this.ourGroup, this.ourQuestion);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType)
        {
            // Walks only this block's own fields.
            return ElementUtil.allPopulatedChildElements(theType, this.ourLinkId, this.ourGroup, this.ourQuestion);
        }

        /**
         * Lazily creates and stores an empty link id, so the field is non-null after the first
         * call.
         */
        public StringDt _getLinkId()
        {
            if (this.ourLinkId == null)
            {
                this.ourLinkId = new StringDt();
            }
            return this.ourLinkId;
        }

        /**
         * Stores the given link id and returns this group for chaining.
         */
        public _Group _setLinkId(final StringDt theLinkId)
        {
            this.ourLinkId = theLinkId;
            return this;
        }

        /**
         * Returns the stored list itself, so adding to it changes this group directly.
         */
        public List<_Group> _getGroup()
        {
            if (this.ourGroup == null)
            {
                this.ourGroup = new ArrayList<>();
            }
            return this.ourGroup;
        }

        /**
         * Keeps a reference to the given list rather than a copy.
         */
        public _Group _setGroup(final List<_Group> theGroup)
        {
            this.ourGroup = theGroup;
            return this;
        }

        /**
         * Returns the stored question list itself, so adding to it changes this group directly.
         */
        public List<_GroupQuestion> _getQuestion()
        {
            if (this.ourQuestion == null)
            {
                this.ourQuestion = new ArrayList<>();
            }
            return this.ourQuestion;
        }

        /**
         * Keeps a reference to the given question list rather than a copy.
         */
        public _Group _setQuestion(final List<_GroupQuestion> theQuestion)
        {
            this.ourQuestion = theQuestion;
            return this;
        }

        // The inherited accessors are blocked; the underscore-prefixed accessors are to be used instead.

        @Override
        @Deprecated
        public ResourceReferenceDt getSubject()
        {
            // Subject allows no value in this block, so its getter throws.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group addGroup()
        {
            // Both addGroup variants would add to the parent's group list, not to ourGroup, so
            // they throw.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group addGroup(final QuestionnaireResponse.Group theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group addQuestion(final QuestionnaireResponse.GroupQuestion theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group getGroupFirstRep()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The raw List type here cannot ensure that the entries are _Group instances.
         */
        @Override
        @Deprecated
        public QuestionnaireResponse.Group setGroup(final List theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group setLinkId(final StringDt theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group setLinkId(final String theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group setQuestion(final List theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group setSubject(final ResourceReferenceDt theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Text and title allow no value in this block, so their setters throw.
         */
        @Override
        @Deprecated
        public QuestionnaireResponse.Group setText(final StringDt theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group setText(final String theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group setTitle(final StringDt theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group setTitle(final String theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestion addQuestion()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestion getQuestionFirstRep()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getLinkIdElement()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getTextElement()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getTitleElement()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getLinkId()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getText()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getTitle()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The raw getters would return the parent's lists; use _getGroup and _getQuestion instead.
         */
        @Override
        @Deprecated
        public List getGroup()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getQuestion()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }

    /**
     * Question block that holds a link id, the question text and any number of answers.
     */
    @Block
    public static class _GroupQuestion extends QuestionnaireResponse.GroupQuestion implements CuraFhirDataType
    {
        public static final String FIELD_LINKID = "linkId";
        public static final String FIELD_TEXT = "text";
        public static final String FIELD_ANSWER = "answer";

        /**
         * Optional link id that ties this question to the matching question in the questionnaire.
         */
        @Child(name = FIELD_LINKID, order = Child.REPLACE_PARENT, min = 0, max = 1, type = StringDt.class)
        @Description(shortDefinition = "", value =
                "Identifies the question from the Questionnaire that corresponds to this question in "
                        + "the QuestionnaireResponse resource.")
        protected StringDt ourLinkId;

        /**
         * Optional text of the question as shown to the person answering.
         */
        @Child(name = FIELD_TEXT, order = Child.REPLACE_PARENT, min = 0, max = 1, type = StringDt.class)
        @Description(shortDefinition = "", value =
                "The actual question as shown to the user to prompt them for an answer.")
        protected StringDt ourText;

        /**
         * Any number of answers, each of which may hold a value and nested groups.
         */
        @Child(name = FIELD_ANSWER, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED,
                type = _GroupQuestionAnswer.class)
        @Description(shortDefinition = "", value = "The respondent's answer(s) to the question.")
        protected List<_GroupQuestionAnswer> ourAnswer;

        @Override
        public boolean isEmpty()
        {
            // The question counts as empty only when the inherited content and the link id, text
            // and answers are all empty.
            return super.isEmpty() && ElementUtil.isEmpty(this.ourLinkId, this.ourText, this.ourAnswer);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType)
        {
            // Walks only this block's own fields.
            return ElementUtil.allPopulatedChildElements(theType, this.ourLinkId, this.ourText, this.ourAnswer);
        }

        /**
         * Reads the link id and text under the bare-or-list rule and the answers as a whole list.
         * This parent resource is passed to every child.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> theValueMap, final BaseResource theParentResource)
        {
            this.setElementSpecificId(getIdFromObject(theValueMap).getIdPart());

            theValueMap.get("extension");

            // The link id list is checked with a limit of 1; a list's first element is used.
            validateMaxSizeOfList(theValueMap.get(FIELD_LINKID), FIELD_LINKID, 1);
            this.ourLinkId = getValueFromObject(theValueMap,
                    theValueMap.get(FIELD_LINKID) instanceof List
                            ? ((List) theValueMap.get(FIELD_LINKID)).get(0)
                            : theValueMap.get(FIELD_LINKID), StringDt.class, theParentResource);

            // The text follows the same rule with its own key.
            validateMaxSizeOfList(theValueMap.get(FIELD_TEXT), FIELD_TEXT, 1);
            this.ourText = getValueFromObject(theValueMap,
                    theValueMap.get(FIELD_TEXT) instanceof List
                            ? ((List) theValueMap.get(FIELD_TEXT)).get(0)
                            : theValueMap.get(FIELD_TEXT), StringDt.class, theParentResource);

            // No size check is made here, which matches the unlimited answers field.
            this.ourAnswer = getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_ANSWER),
                    _GroupQuestionAnswer.class, theParentResource);

            // An empty list is passed because this block declares no extensions.
            handleUnknownExtensions(this, theParentResource, Collections.<String>emptyList(), theValueMap);

        }

        /**
         * Only the "group.question."-prefixed linkId, text and answer names are matched here; any
         * other spelling falls through to the default and returns an empty list.
         */
        public List<String> getFieldValuesForSearchParam(final String theParamName)
        {
            final List<String> theList = new ArrayList<>();
            switch (theParamName)
            {
            case "group.question.linkId":
                if (this.ourLinkId != null)
                {
                    theList.add(this.ourLinkId.toString());
                }
                break;
            case "group.question.text":
                if (this.ourText != null)
                {
                    theList.add(this.ourText.toString());
                }
                break;
            case "group.question.answer.value":
            case "group.question.answer.group":
            {
                if (this.ourAnswer != null)
                {
                    // Adds the values of each answer in order; the answer decides which names it
                    // supports.
                    for (final _GroupQuestionAnswer theQuestionAnswer : this.ourAnswer)
                    {
                        theList.addAll(theQuestionAnswer.getFieldValuesForSearchParam(theParamName));
                    }
                }
                break;
            }
            default:
                break;

            }
            // Removes null, "null" and "" values, as in the other blocks.
            theList.removeAll(Arrays.asList(null, "null", ""));
            return theList;
        }

        /**
         * Lazily creates and stores an empty link id, so the field is non-null after the first
         * call.
         */
        public StringDt _getLinkId()
        {
            if (this.ourLinkId == null)
            {
                this.ourLinkId = new StringDt();
            }
            return this.ourLinkId;
        }

        public _GroupQuestion _setLinkId(final StringDt theLinkId)
        {
            this.ourLinkId = theLinkId;
            return this;
        }

        /**
         * Lazily creates and stores empty text, so the field is non-null after the first call.
         */
        public StringDt _getText()
        {
            if (this.ourText == null)
            {
                this.ourText = new StringDt();
            }
            return this.ourText;
        }

        public _GroupQuestion _setText(final StringDt theText)
        {
            this.ourText = theText;
            return this;
        }

        /**
         * Returns the stored answer list itself, so adding to it changes this question directly.
         */
        public List<_GroupQuestionAnswer> _getAnswer()
        {
            if (this.ourAnswer == null)
            {
                this.ourAnswer = new ArrayList<>();
            }
            return this.ourAnswer;
        }

        /**
         * Keeps a reference to the given answer list rather than a copy.
         */
        public _GroupQuestion _setAnswer(final List<_GroupQuestionAnswer> theAnswer)
        {
            this.ourAnswer = theAnswer;
            return this;
        }

        // The inherited accessors are blocked; the underscore-prefixed accessors are to be used instead.

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestion addAnswer(final QuestionnaireResponse.GroupQuestionAnswer theValue)
        {
            // Both addAnswer variants would work on the parent's answer list, not ourAnswer, so
            // they throw.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestion setAnswer(final List theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestion setLinkId(final StringDt theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestion setLinkId(final String theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestion setText(final StringDt theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestion setText(final String theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestionAnswer addAnswer()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestionAnswer getAnswerFirstRep()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getLinkIdElement()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getTextElement()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getLinkId()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getText()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The raw getter would return the parent's answers; use _getAnswer instead.
         */
        @Override
        @Deprecated
        public List getAnswer()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Answer block that holds one value of boolean, integer or string type and any number of
     * nested groups.
     */
    @Block
    public static class _GroupQuestionAnswer extends QuestionnaireResponse.GroupQuestionAnswer
            implements CuraFhirDataType
    {
        public static final String FIELD_VALUE = "value";
        public static final String FIELD_GROUP = "group";

        /**
         * A choice element that takes one of three types, so it is held as the shared IDatatype.
         */
        @Child(name = FIELD_VALUE, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {
                IntegerDt.class, BooleanDt.class, StringDt.class
        })
        @Description(shortDefinition = "", value =
                "The answer (or one of the answers) provided by the respondent to the question.")
        protected IDatatype ourValue;

        /**
         * Groups nested under this answer, of the same _Group type as the root group, so the
         * structure can recurse.
         */
        @Child(name = FIELD_GROUP, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED,
                type = _Group.class)
        @Description(shortDefinition = "", value =
                "Nested group, containing nested question for this question. The order of groups within"
                        + " the question is relevant.")
        protected List<_Group> ourGroup;

        @Override
        public boolean isEmpty()
        {
            // The answer counts as empty only when the inherited content, the value and the nested
            // groups are all empty.
            return super.isEmpty() && ElementUtil.isEmpty(this.ourValue, this.ourGroup);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType)
        {
            // Walks only this block's own fields.
            return ElementUtil.allPopulatedChildElements(theType, this.ourValue, this.ourGroup);
        }

        /**
         * Fills the value by trying each possible source in turn and keeping the first non-null
         * result, then reads the nested groups.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> theValueMap, final BaseResource theParentResource)
        {
            this.setElementSpecificId(getIdFromObject(theValueMap).getIdPart());

            theValueMap.get("extension");

            // Each step below runs only while ourValue is still null, so once a step yields a
            // value the rest are skipped.
            if (this.ourValue == null)
            {
                // The typed keys are tried first, in this order: valueBoolean, valueInteger,
                // valueString.
                validateMaxSizeOfList(theValueMap.get("valueBoolean"), "valueBoolean", 1);
                this.ourValue = getValueFromObject(theValueMap,
                        theValueMap.get("valueBoolean") instanceof List
                                ? ((List) theValueMap.get("valueBoolean")).get(0)
                                : theValueMap.get("valueBoolean"), BooleanDt.class, theParentResource);
            }
            if (this.ourValue == null)
            {
                validateMaxSizeOfList(theValueMap.get("valueInteger"), "valueInteger", 1);
                this.ourValue = getValueFromObject(theValueMap,
                        theValueMap.get("valueInteger") instanceof List
                                ? ((List) theValueMap.get("valueInteger")).get(0)
                                : theValueMap.get("valueInteger"), IntegerDt.class, theParentResource);
            }
            if (this.ourValue == null)
            {

                validateMaxSizeOfList(theValueMap.get("valueString"), "valueString", 1);
                this.ourValue = getValueFromObject(theValueMap,
                        theValueMap.get("valueString") instanceof List
                                ? ((List) theValueMap.get("valueString")).get(0)
                                : theValueMap.get("valueString"), StringDt.class, theParentResource);
            }
            // If no typed key gave a value, the plain "value" key is tried as BooleanDt, then as
            // IntegerDt, then as StringDt. The same map entry is passed each time, and the first
            // non-null conversion wins.
            if (this.ourValue == null)
            {
                validateMaxSizeOfList(theValueMap.get("value"), "value", 1);
                this.ourValue = getValueFromObject(theValueMap, theValueMap.get("value") instanceof List
                        ? ((List) theValueMap.get("value")).get(0)
                        : theValueMap.get("value"), BooleanDt.class, theParentResource);
            }
            if (this.ourValue == null)
            {
                validateMaxSizeOfList(theValueMap.get("value"), "value", 1);
                this.ourValue = getValueFromObject(theValueMap, theValueMap.get("value") instanceof List
                        ? ((List) theValueMap.get("value")).get(0)
                        : theValueMap.get("value"), IntegerDt.class, theParentResource);
            }
            if (this.ourValue == null)
            {
                validateMaxSizeOfList(theValueMap.get("value"), "value", 1);
                this.ourValue = getValueFromObject(theValueMap, theValueMap.get("value") instanceof List
                        ? ((List) theValueMap.get("value")).get(0)
                        : theValueMap.get("value"), StringDt.class, theParentResource);
            }

            // The nested groups are read as a list of _Group, with the same parent resource.
            this.ourGroup = getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_GROUP), _Group.class,
                    theParentResource);

            // An empty list is passed because this block declares no extensions.
            handleUnknownExtensions(this, theParentResource, Collections.<String>emptyList(), theValueMap);

        }

        /**
         * Answers only "group.question.answer.value"; every other name,
         * "group.question.answer.group" included, gives an empty list here.
         */
        public List<String> getFieldValuesForSearchParam(final String theParamName)
        {
            final List<String> theList = new ArrayList<>();
            switch (theParamName)
            {
            case "group.question.answer.value":
                if (this.ourValue != null)
                {
                    // Adds the value's string form, whichever of the three types it holds.
                    theList.add(this.ourValue.toString());
                }
                break;
            default:
                break;

            }
            // Removes null, "null" and "" values, as in the other blocks.
            theList.removeAll(Arrays.asList(null, "null", ""));
            return theList;
        }


        /**
         * Unlike the other getters, this does not create a value, because the concrete type of the
         * choice is unknown; it can return null.
         */
        public IDatatype _getValue()
        {
            return this.ourValue;
        }

        /**
         * Any IDatatype is stored as given, even though only integer, boolean and string are
         * declared.
         */
        public _GroupQuestionAnswer _setValue(final IDatatype theValue)
        {
            this.ourValue = theValue;
            return this;
        }

        /**
         * Returns the stored group list itself, so adding to it changes this answer directly.
         */
        public List<_Group> _getGroup()
        {
            if (this.ourGroup == null)
            {
                this.ourGroup = new ArrayList<>();
            }
            return this.ourGroup;

        }

        /**
         * Keeps a reference to the given group list rather than a copy.
         */
        public _GroupQuestionAnswer _setGroup(final List<_Group> theGroup)
        {
            this.ourGroup = theGroup;
            return this;
        }

        // The inherited accessors are blocked; the underscore-prefixed accessors are to be used instead.

        @Override
        @Deprecated
        public IDatatype getValue()
        {
            // The parent's getValue would return the parent's own value, not ourValue; use
            // _getValue instead.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The group helpers would work on the parent's group list, not ourGroup, so they throw.
         */
        @Override
        @Deprecated
        public QuestionnaireResponse.Group addGroup()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.Group getGroupFirstRep()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestionAnswer addGroup(final QuestionnaireResponse.Group theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestionAnswer setGroup(final List theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Values are set through _setValue instead.
         */
        @Override
        @Deprecated
        public QuestionnaireResponse.GroupQuestionAnswer setValue(final IDatatype theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getGroup()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
}
