/*
 * Models a questionnaire response as a HAPI FHIR DSTU2 QuestionnaireResponse profile. The profile
 * adds enrollment date, printing date and a type coding, each stored as an extension. It
 * redeclares identifier, status, subject and the root group, and hides other parent elements by
 * giving them a maximum of zero. The nested blocks form a recursive tree: a group holds sub-groups
 * and questions, a question holds answers, and an answer holds further groups. setValuesFromMap
 * fills the fields from a generic map and passes this resource as the parent to the helper calls
 * that build the nested blocks. getFieldValuesForSearchParam flattens values for a search name,
 * and the resource forwards names starting with "group." down the tree.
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
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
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
import com.privivio.cura.services.api.resources.wrapper.BoformQuestionnaireResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is the standard base type name, while profile and id mark this profile. The
 * profile expression here repeats the one in FHIR_PROFILE, so a change to one needs the same
 * change to the other.
 */
@ResourceDef(name = BoformQuestionnaireResponseFHIR.FHIR_NAME, profile = "http://curafhir.dk/p/" + BoformQuestionnaireResponseFHIR.FHIR_ID,
             id = BoformQuestionnaireResponseFHIR.FHIR_ID)
@Description(shortDefinition = "",
             value = "An object used for a questionnaire from BOFORM report.")
public class BoformQuestionnaireResponseFHIR extends QuestionnaireResponse implements CuraFhirResource, PatientAware {
    public static final String FHIR_NAME = "QuestionnaireResponse";
    public static final String FHIR_ID = "BoformQuestionnaireResponse";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    /**
     * These FIELD_ names serve both as keys read from the value map in setValuesFromMap and as the
     * search names matched in getFieldValuesForSearchParam, so renaming one changes both lookups.
     */
    public static final String FIELD_BOFORMTYPE = "boformType";
    public static final String FIELD_ENROLLMENTDATE = "enrollmentDate";
    public static final String FIELD_GROUP = "group";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PRINTINGDATE = "printingDate";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Each extension URL joins the extension prefix, FHIR_ID and the field name with slashes. The
     * same constants are the keys looked up in the extension multi-map and are passed as the known
     * URLs to handleUnknownExtensions.
     */
    public static final String EXTURL_ENROLLMENTDATE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_ENROLLMENTDATE;
    public static final String EXTURL_PRINTINGDATE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_PRINTINGDATE;
    public static final String EXTURL_BOFORMTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_BOFORMTYPE;

    /**
     * Declared with min 1 as a required extension. setValuesFromMap still assigns whatever the
     * conversion of the extension entry returns, so this field can be null after loading.
     */
    @Child(name = FIELD_ENROLLMENTDATE,
            min = 1,
            max = 1,
            type = {DateTimeDt.class})
    @Description(shortDefinition = "",
                 value = "Boform Enrollment Date")
    @Extension(url = EXTURL_ENROLLMENTDATE,
               definedLocally = false,
               isModifier = false)
    protected DateTimeDt ourEnrollmentDate;

    /**
     * Optional printing date, stored under its own extension URL and returned by search as the
     * date's string form.
     */
    @Child(name = FIELD_PRINTINGDATE,
            min = 0,
            max = 1,
            type = {DateTimeDt.class})
    @Description(shortDefinition = "",
                 value = "Boform Printing Date")
    @Extension(url = EXTURL_PRINTINGDATE,
               definedLocally = false,
               isModifier = false)
    protected DateTimeDt ourPrintingDate;

    /**
     * Optional type coding. Search turns it into "system|code" strings, with an extra "|code"
     * value when the system is missing.
     */
    @Child(name = FIELD_BOFORMTYPE,
            min = 0,
            max = 1,
            type = CodingDt.class)
    @Description(shortDefinition = "",
                 value = "Boform Questionnaire Type, old questionnaires are of type \"stay\"")
    @Extension(url = EXTURL_BOFORMTYPE,
               definedLocally = false,
               isModifier = false)
    protected CodingDt ourBoformType;

    /**
     * super.isEmpty() only checks the parent's own fields, and the redeclared fields here are
     * separate fields, so they are listed here too. A new child field must be added both here and
     * in getAllPopulatedChildElementsOfType.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourEnrollmentDate, ourPrintingDate, ourBoformType, ourIdentifier,
                ourStatus, ourSubject, ourGroup);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Only this class's child fields are passed, so populated children held by the parent
        // class are not returned.
        return ElementUtil.allPopulatedChildElements(theType, ourEnrollmentDate, ourPrintingDate, ourBoformType,
                ourIdentifier, ourStatus, ourSubject, ourGroup);
    }

    /**
     * Creates and stores an empty date on first call, so the field is never null afterwards.
     * Emptiness checks still report it as empty until a value is set.
     */
    public DateTimeDt _getEnrollmentDate() {
        if (ourEnrollmentDate == null) {
            ourEnrollmentDate = new DateTimeDt();
        }
        return ourEnrollmentDate;
    }

    /**
     * Accepts null and returns this resource so calls can be chained. Passing null clears the
     * field, and the next getter call creates a fresh empty date.
     */
    public BoformQuestionnaireResponseFHIR _setEnrollmentDate(final DateTimeDt theValue) {
        ourEnrollmentDate = theValue;
        return this;
    }

    public DateTimeDt _getPrintingDate() {
        if (ourPrintingDate == null) {
            ourPrintingDate = new DateTimeDt();
        }
        return ourPrintingDate;
    }

    public BoformQuestionnaireResponseFHIR _setPrintingDate(final DateTimeDt theValue) {
        ourPrintingDate = theValue;
        return this;
    }

    /**
     * Same lazy creation as the other getters. After this call the search case for boformType is
     * no longer skipped by its null check.
     */
    public CodingDt _getBoformType() {
        if (ourBoformType == null) {
            ourBoformType = new CodingDt();
        }
        return ourBoformType;
    }

    public BoformQuestionnaireResponseFHIR _setBoformType(final CodingDt theValue) {
        ourBoformType = theValue;
        return this;
    }

    /**
     * Lazily creates an empty identifier. An empty identifier would search as "null|null", because
     * the null check in search only tests the field.
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public BoformQuestionnaireResponseFHIR _setIdentifier(final IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * The new bound code carries the status value set binder so it can convert between code
     * strings and QuestionnaireResponseStatusEnum values. A plain code without the binder would
     * lose that mapping.
     */
    public BoundCodeDt<QuestionnaireResponseStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(QuestionnaireResponseStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public BoformQuestionnaireResponseFHIR _setStatus(final BoundCodeDt<QuestionnaireResponseStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * getPatientReference and setPatientReference go through this getter, so they never see a null
     * subject. Reading the patient reference on a resource without a subject leaves an empty
     * subject behind.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public BoformQuestionnaireResponseFHIR _setSubject(final ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Returns the single root group, creating an empty one if needed. Nested content is reached
     * through its _getGroup and _getQuestion lists.
     */
    public _Group _getGroup() {
        if (ourGroup == null) {
            ourGroup = new _Group();
        }
        return ourGroup;
    }

    public BoformQuestionnaireResponseFHIR _setGroup(final _Group theValue) {
        ourGroup = theValue;
        return this;
    }

    /**
     * A group block whose own children replace the parent's. Sub-groups are again _Group and
     * questions are _GroupQuestion, which gives the recursive tree used by loading and search.
     */
    @Block
    public static class _Group extends QuestionnaireResponse.Group implements CuraFhirDataType {
        public static final String FIELD_LINKID = "linkId";
        public static final String FIELD_GROUP = "group";
        public static final String FIELD_QUESTION = "question";
        /**
         * At most one link id. Search returns it only for the exact name "group.linkId".
         */
        @Child(name = FIELD_LINKID,
                order = Child.REPLACE_PARENT,
                min = 0,
                max = 1,
                type = {StringDt.class})
        @Description(shortDefinition = "",
                     value = "Identifies the group from the Questionnaire that corresponds to this group in the QuestionnaireResponse resource.")
        protected StringDt ourLinkId;

        /**
         * Sub-groups of this group, in the order given in the map.
         */
        @Child(name = FIELD_GROUP,
                order = Child.REPLACE_PARENT,
                min = 0,
                max = Child.MAX_UNLIMITED,
                type = {_Group.class})
        @Description(shortDefinition = "",
                     value = "A sub-group within a group. The ordering of groups within this group is relevant.")
        protected List<_Group> ourGroup;

        /**
         * Questions directly inside this group. Search reaches them for any "group.question.*"
         * name.
         */
        @Child(name = FIELD_QUESTION,
                order = Child.REPLACE_PARENT,
                min = 0,
                max = Child.MAX_UNLIMITED,
                type = {_GroupQuestion.class})
        @Description(shortDefinition = "",
                     value = "Set of questions within this group. The order of questions within the group is relevant.")
        protected List<_GroupQuestion> ourQuestion;

        /**
         * Subject, text and title have a maximum of zero, which removes these parent elements from
         * the profile. Their parent accessors throw below.
         */
        @Child(name = "subject",
                order = Child.REPLACE_PARENT,
                min = 0,
                max = 0)
        @Deprecated
        protected IElement ourSubject;

        @Child(name = "text",
                order = Child.REPLACE_PARENT,
                min = 0,
                max = 0)
        @Deprecated
        protected IElement ourText;

        @Child(name = "title",
                order = Child.REPLACE_PARENT,
                min = 0,
                max = 0)
        @Deprecated
        protected IElement ourTitle;

        /**
         * Combines the parent's check with this block's own linkId, sub-group and question fields,
         * which the parent's check does not see.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourLinkId, ourGroup, ourQuestion);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            // Only this block's three children are reported, not the hidden parent elements.
            return ElementUtil.allPopulatedChildElements(theType, ourLinkId, ourGroup, ourQuestion);
        }

        /**
         * Lazily creates an empty StringDt so callers can set a value on the returned element
         * directly.
         */
        public StringDt _getLinkId() {
            if (ourLinkId == null) {
                ourLinkId = new StringDt();
            }
            return ourLinkId;
        }

        public _Group _setLinkId(final StringDt theValue) {
            ourLinkId = theValue;
            return this;
        }

        /**
         * Returns the live list, so adding to it changes this group. The list is created on first
         * access if the field is null.
         */
        public List<_Group> _getGroup() {
            if (ourGroup == null) {
                ourGroup = new ArrayList<>();
            }
            return ourGroup;
        }

        /**
         * Replaces the whole sub-group list, and null is accepted. _getGroup then creates a new
         * empty list.
         */
        public _Group _setGroup(final List<_Group> theValue) {
            ourGroup = theValue;
            return this;
        }

        /**
         * Returns the live question list, creating an empty list when none exists yet.
         */
        public List<_GroupQuestion> _getQuestion() {
            if (ourQuestion == null) {
                ourQuestion = new ArrayList<>();
            }
            return ourQuestion;
        }

        public _Group _setQuestion(final List<_GroupQuestion> theValue) {
            ourQuestion = theValue;
            return this;
        }

        /**
         * Loads this block from one map entry. parentResource is the enclosing resource and is
         * passed on, so nested groups and questions are built against the same resource.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            // Sets the element id from the id part of the identifier the helper derives from the
            // map.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");

            // A link id may arrive as a one-element list or as a scalar. The size is checked
            // against a maximum of one, then the first element or the scalar itself is converted
            // to StringDt.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(_Group.FIELD_LINKID), _Group.FIELD_LINKID, 1);
            ourLinkId = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(_Group.FIELD_LINKID) instanceof List ? ((List) valueMap.get(_Group.FIELD_LINKID)).get(0)
                    : valueMap.get(
                    _Group.FIELD_LINKID),
                    StringDt.class, parentResource);

            // Each entry in the group and question lists is converted to its block type with the
            // same parent resource, so the recursion continues through sub-groups and questions.
            ourGroup = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(_Group.FIELD_GROUP), _Group.class, parentResource);
            ourQuestion = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(_Group.FIELD_QUESTION), _GroupQuestion.class, parentResource);

            // An empty list of known URLs is passed, so this block claims no extension URL of its
            // own.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        public List<String> getFieldValuesForSearchParam(final String searchParam) {
            // Collects strings for one search name. Sub-groups in ourGroup are not visited by any
            // case, so values come only from this group's own link id and its direct questions.
            List<String> values = new ArrayList<>();
            // Only the names listed here produce values. The question cases pass the same name on
            // to each question, whose own switch answers the same full names; "group.linkId"
            // matches the name the resource level forwards.
            switch (searchParam) {
                case "group.question.text":
                case "group.question.answer.group":
                case "group.question.answer.value":
                case "group.question.linkId":
                    if (ourQuestion != null) {
                        for (_GroupQuestion question : ourQuestion) {
                            values.addAll(question.getFieldValuesForSearchParam(searchParam));
                        }
                    }
                    break;
                // Only the root group's link id is reached this way, because the resource forwards
                // to its single root group and this switch does not descend into sub-groups.
                case "group.linkId":
                    if (ourLinkId != null) {
                        values.add(ourLinkId.toString());
                    }
                    break;
                default:
                    break;
            }
            // Drops null entries, the literal string "null" and empty strings, so absent values
            // never reach the result.
            values.removeAll(Arrays.asList(null, "null", ""));
            return values;
        }

        /**
         * This and the following overrides throw UnsupportedOperationException. The parent's API
         * works on the parent's own fields, while this block keeps its data in its own fields,
         * reached through the underscore-prefixed accessors.
         */
        @Deprecated
        @Override
        public ResourceReferenceDt getSubject() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group addGroup() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group addGroup(final Group group) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group addQuestion(final GroupQuestion question) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group getGroupFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The parent's setGroup takes an untyped list. Use _setGroup with a list of _Group
         * instead.
         */
        @Deprecated
        @Override
        public Group setGroup(final List group) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Both setLinkId overloads throw. Use _setLinkId with a StringDt, or set a value on the
         * element from _getLinkId.
         */
        @Deprecated
        @Override
        public Group setLinkId(final StringDt linkId) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group setLinkId(final String linkId) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group setQuestion(final List question) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group setSubject(final ResourceReferenceDt subject) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group setText(final StringDt text) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group setText(final String text) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group setTitle(final StringDt title) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group setTitle(final String title) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestion addQuestion() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestion getQuestionFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getLinkIdElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getTextElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getTitleElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * getLinkId throws, so reading the link id goes through _getLinkId, which never returns
         * null.
         */
        @Deprecated
        @Override
        public String getLinkId() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getText() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getTitle() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public List getGroup() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public List getQuestion() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * A question block holding a link id, the displayed text and a list of answers. Each answer
     * can nest further groups.
     */
    @Block
    public static class _GroupQuestion extends QuestionnaireResponse.GroupQuestion implements CuraFhirDataType {
        public static final String FIELD_LINKID = "linkId";
        public static final String FIELD_TEXT = "text";
        public static final String FIELD_ANSWER = "answer";
        /**
         * At most one link id, returned in search for "group.question.linkId".
         */
        @Child(name = FIELD_LINKID,
                order = Child.REPLACE_PARENT,
                min = 0,
                max = 1,
                type = {StringDt.class})
        @Description(shortDefinition = "",
                     value = "Identifies the question from the Questionnaire that corresponds to this question in the QuestionnaireResponse resource.")
        protected StringDt ourLinkId;

        /**
         * At most one question text, returned in search for "group.question.text".
         */
        @Child(name = FIELD_TEXT,
                order = Child.REPLACE_PARENT,
                min = 0,
                max = 1,
                type = {StringDt.class})
        @Description(shortDefinition = "",
                     value = "The actual question as shown to the user to prompt them for an answer.")
        protected StringDt ourText;

        /**
         * Answers in the order given, each an _GroupQuestionAnswer.
         */
        @Child(name = FIELD_ANSWER,
                order = Child.REPLACE_PARENT,
                min = 0,
                max = Child.MAX_UNLIMITED,
                type = {_GroupQuestionAnswer.class})
        @Description(shortDefinition = "",
                     value = "The respondent's answer(s) to the question.")
        protected List<_GroupQuestionAnswer> ourAnswer;

        @Override
        public boolean isEmpty() {
            // The parent's check plus this block's link id, text and answers.
            return super.isEmpty() && ElementUtil.isEmpty(ourLinkId, ourText, ourAnswer);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourLinkId, ourText, ourAnswer);
        }

        /**
         * Lazily creates an empty link id element that can be filled in place.
         */
        public StringDt _getLinkId() {
            if (ourLinkId == null) {
                ourLinkId = new StringDt();
            }
            return ourLinkId;
        }

        public _GroupQuestion _setLinkId(final StringDt theValue) {
            ourLinkId = theValue;
            return this;
        }

        /**
         * Lazily creates an empty text element, like _getLinkId.
         */
        public StringDt _getText() {
            if (ourText == null) {
                ourText = new StringDt();
            }
            return ourText;
        }

        public _GroupQuestion _setText(final StringDt theValue) {
            ourText = theValue;
            return this;
        }

        /**
         * Returns the live answer list, creating it when the field is null.
         */
        public List<_GroupQuestionAnswer> _getAnswer() {
            if (ourAnswer == null) {
                ourAnswer = new ArrayList<>();
            }
            return ourAnswer;
        }

        public _GroupQuestion _setAnswer(final List<_GroupQuestionAnswer> theValue) {
            ourAnswer = theValue;
            return this;
        }

        /**
         * Loads link id and text with the same one-or-list rule used for groups, then converts
         * every answer entry with the same parent resource.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(_GroupQuestion.FIELD_LINKID), _GroupQuestion.FIELD_LINKID, 1);
            ourLinkId = ValueFromObjectUtil.getValueFromObject(
                    valueMap, valueMap.get(_GroupQuestion.FIELD_LINKID) instanceof List ? ((List) valueMap.get(_GroupQuestion.FIELD_LINKID)).get(0)
                    : valueMap.get(
                    _GroupQuestion.FIELD_LINKID),
                    StringDt.class, parentResource);

            // Text is checked against a maximum of one, then taken from the first list element or
            // the scalar.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(_GroupQuestion.FIELD_TEXT), _GroupQuestion.FIELD_TEXT, 1);
            ourText = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    valueMap.get(_GroupQuestion.FIELD_TEXT) instanceof List ? ((List) valueMap.get(_GroupQuestion.FIELD_TEXT)).get(0) : valueMap.get(
                            _GroupQuestion.FIELD_TEXT),
                    StringDt.class, parentResource);

            // Answers convert to _GroupQuestionAnswer, whose own setValuesFromMap chooses the
            // value type.
            ourAnswer = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(_GroupQuestion.FIELD_ANSWER), _GroupQuestionAnswer.class,
                    parentResource);

            // No extension URL is known at question level, so an empty list is passed.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        public List<String> getFieldValuesForSearchParam(final String searchParam) {
            List<String> values = new ArrayList<>();
            // The answer cases forward the name to each answer, whose switch only answers
            // "group.question.answer.value"; "answer.group" therefore gives no values there.
            switch (searchParam) {
                // Adds only this question's own text. Its answers and their nested groups are not
                // searched for this name.
                case "group.question.text":
                    if (ourText != null) {
                        values.add(ourText.toString());
                    }
                    break;
                // Adds only this question's own link id.
                case "group.question.linkId":
                    if (ourLinkId != null) {
                        values.add(ourLinkId.toString());
                    }
                    break;
                case "answer.group":
                case "group.question.answer.value":
                    if (ourAnswer != null) {
                        for (_GroupQuestionAnswer answer : ourAnswer) {
                            values.addAll(answer.getFieldValuesForSearchParam(searchParam));
                        }
                    }
                    break;
                default:
                    break;
            }
            // Same filtering as the other search methods: null, "null" and empty strings are
            // removed.
            values.removeAll(Arrays.asList(null, "null", ""));
            return values;
        }

        /**
         * These overrides throw. Use _getAnswer and _setAnswer with _GroupQuestionAnswer lists,
         * and _getLinkId and _getText for the strings.
         */
        @Deprecated
        @Override
        public GroupQuestion addAnswer(final GroupQuestionAnswer answer) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestion setAnswer(final List answer) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestion setLinkId(final StringDt linkId) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestion setLinkId(final String linkId) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestion setText(final StringDt text) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestion setText(final String text) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestionAnswer addAnswer() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestionAnswer getAnswerFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getLinkIdElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public StringDt getTextElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getLinkId() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getText() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public List getAnswer() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * An answer block holding a single value of one of three types plus nested groups. The nested
     * groups close the recursion back to _Group.
     */
    @Block
    public static class _GroupQuestionAnswer extends QuestionnaireResponse.GroupQuestionAnswer implements CuraFhirDataType {
        public static final String FIELD_VALUE = "value";
        public static final String FIELD_GROUP = "group";
        /**
         * A choice element limited to IntegerDt, BooleanDt or StringDt, with at most one value.
         * The concrete type is decided in setValuesFromMap.
         */
        @Child(name = FIELD_VALUE,
                order = Child.REPLACE_PARENT,
                min = 0,
                max = 1,
                type = {IntegerDt.class,
                        BooleanDt.class,
                        StringDt.class
                })
        @Description(shortDefinition = "",
                     value = "The answer (or one of the answers) provided by the respondent to the question.")
        protected IDatatype ourValue;

        /**
         * Groups nested under this answer, in the order given.
         */
        @Child(name = FIELD_GROUP,
                order = Child.REPLACE_PARENT,
                min = 0,
                max = Child.MAX_UNLIMITED,
                type = {_Group.class})
        @Description(shortDefinition = "",
                     value = "Nested group, containing nested question for this question. The order of groups within the question is relevant.")
        protected List<_Group> ourGroup;

        @Override
        public boolean isEmpty() {
            // The parent's check plus this block's value and nested groups.
            return super.isEmpty() && ElementUtil.isEmpty(ourValue, ourGroup);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourValue, ourGroup);
        }

        /**
         * Unlike the other getters, this creates nothing and returns null when no value is set,
         * because there is no single type to instantiate.
         */
        public IDatatype _getValue() {
            return ourValue;
        }

        /**
         * Any IDatatype is accepted here. Only the three types listed on the field are declared
         * for the element.
         */
        public _GroupQuestionAnswer _setValue(final IDatatype theValue) {
            ourValue = theValue;
            return this;
        }

        /**
         * Returns the live nested group list, creating it when the field is null.
         */
        public List<_Group> _getGroup() {
            if (ourGroup == null) {
                ourGroup = new ArrayList<>();
            }
            return ourGroup;
        }

        public _GroupQuestionAnswer _setGroup(final List<_Group> theValue) {
            ourGroup = theValue;
            return this;
        }

        /**
         * Tries six sources in turn, each only while ourValue is still null, so the first
         * conversion that yields a value wins and later keys are not read. Typed keys come first
         * in the order valueBoolean, valueInteger, valueString. Then the plain "value" key is
         * converted as Boolean, then Integer, then String. If ourValue is already set when this
         * runs, none of the steps execute and the old value stays.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");

            if (ourValue == null) {
                // The typed key is "value" plus the type suffix, for example "valueBoolean". Its
                // list size is checked against one before the first element or the scalar is
                // converted.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "Boolean"), FIELD_VALUE + "Boolean", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(
                        valueMap,
                        valueMap.get(FIELD_VALUE + "Boolean") instanceof List ? ((List) valueMap.get(FIELD_VALUE + "Boolean")).get(0) : valueMap.get(
                                FIELD_VALUE + "Boolean"),
                        BooleanDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "Integer"), FIELD_VALUE + "Integer", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(
                        valueMap,
                        valueMap.get(FIELD_VALUE + "Integer") instanceof List ? ((List) valueMap.get(FIELD_VALUE + "Integer")).get(0) : valueMap.get(
                                FIELD_VALUE + "Integer"),
                        IntegerDt.class, parentResource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE + "String"), FIELD_VALUE + "String", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(
                        valueMap,
                        valueMap.get(FIELD_VALUE + "String") instanceof List ? ((List) valueMap.get(FIELD_VALUE + "String")).get(0) : valueMap.get(
                                FIELD_VALUE + "String"),
                        StringDt.class, parentResource);
            }

            // Falls back to the untyped "value" key. The same entry is offered to BooleanDt first,
            // so the type follows from which conversion succeeds.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(
                        valueMap,
                        valueMap.get(FIELD_VALUE) instanceof List ? ((List) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE),
                        BooleanDt.class, parentResource);
            }

            // Reached only when the Boolean conversion of the plain value gave null. The size
            // check repeats on the same entry.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(
                        valueMap,
                        valueMap.get(FIELD_VALUE) instanceof List ? ((List) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE),
                        IntegerDt.class, parentResource);
            }

            // Last attempt: the plain value as a string. If this also yields null, the answer
            // keeps no value.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VALUE), FIELD_VALUE, 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(
                        valueMap,
                        valueMap.get(FIELD_VALUE) instanceof List ? ((List) valueMap.get(FIELD_VALUE)).get(0) : valueMap.get(FIELD_VALUE),
                        StringDt.class, parentResource);
            }

            // Nested groups are built with the same parent resource, so loading recurses through
            // group, question, answer and group again.
            ourGroup = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(_GroupQuestionAnswer.FIELD_GROUP), _Group.class, parentResource);

            // No answer-level extension URLs are known, so an empty list is passed.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Only "group.question.answer.value" produces a value, which is the string form of
         * whichever type ourValue holds. Nested groups are never searched from here.
         */
        public List<String> getFieldValuesForSearchParam(final String searchParam) {
            List<String> values = new ArrayList<>();
            switch (searchParam) {
                case "group.question.answer.value":
                    if (ourValue != null) {
                        values.add(ourValue.toString());
                    }
                    break;
                default:
                    break;
            }
            values.removeAll(Arrays.asList(null, "null", ""));
            return values;
        }

        /**
         * These overrides throw. Read the value with _getValue and set it with _setValue, and use
         * _getGroup or _setGroup for nested groups.
         */
        @Deprecated
        @Override
        public IDatatype getValue() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group addGroup() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Group getGroupFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestionAnswer addGroup(final Group group) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestionAnswer setGroup(final List group) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public GroupQuestionAnswer setValue(final IDatatype value) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public List getGroup() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    // Parent elements that are not part of this profile
    @Child(name = "encounter",
            order = Child.REPLACE_PARENT,
            min = 0,
            max = 0)
    @Deprecated
    protected IElement ourEncounter;

    /**
     * Author, authored, source and questionnaire have a maximum of zero like encounter. Their
     * parent setters and getters throw further down.
     */
    @Child(name = "author",
            order = Child.REPLACE_PARENT,
            min = 0,
            max = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "authored",
            order = Child.REPLACE_PARENT,
            min = 0,
            max = 0)
    @Deprecated
    protected IElement ourAuthored;

    @Child(name = "source",
            order = Child.REPLACE_PARENT,
            min = 0,
            max = 0)
    @Deprecated
    protected IElement ourSource;

    @Child(name = "questionnaire",
            order = Child.REPLACE_PARENT,
            min = 0,
            max = 0)
    @Deprecated
    protected IElement ourQuestionnaire;

    /**
     * Redeclared with at most one identifier and marked for summary views. Search renders it as
     * "system|value".
     */
    @Child(name = FIELD_IDENTIFIER,
            order = Child.REPLACE_PARENT,
            min = 0,
            max = 1,
            summary = true,
            type = IdentifierDt.class)
    @Description(shortDefinition = "id",
                 value = "A business identifier assigned to a particular completed (or partially completed) questionnaire.")
    protected IdentifierDt ourIdentifier;

    /**
     * Required and marked as a modifier. The declared child type is CodeDt, while the field is a
     * BoundCodeDt so the status enum binder can be attached.
     */
    @Child(name = FIELD_STATUS,
            order = Child.REPLACE_PARENT,
            min = 1,
            max = 1,
            modifier = true,
            summary = true,
            type = CodeDt.class)
    @Description(shortDefinition = "status",
                 value = "The lifecycle status of the questionnaire response as a whole.")
    protected BoundCodeDt<QuestionnaireResponseStatusEnum> ourStatus;

    /**
     * Required reference whose declared target is CuraCitizenFHIR. PatientAware reads and writes
     * its reference through _getSubject.
     */
    @Child(name = FIELD_SUBJECT,
            order = Child.REPLACE_PARENT,
            min = 1,
            max = 1,
            summary = true,
            type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "who.focus",
                 value = "The subject of the questionnaire response. This should always be a citizen. This is whom the answers apply to, but is not " +
                         "necessarily" +
                         " the source of information.")
    protected ResourceReferenceDt ourSubject;

    /**
     * A single root group, unlike the lists used inside the blocks. Every "group.*" search name
     * starts from here.
     */
    @Child(name = FIELD_GROUP,
            order = Child.REPLACE_PARENT,
            min = 0,
            max = 1,
            type = _Group.class)
    @Description(shortDefinition = "",
                 value = "A group of questions to a possibly similarly grouped set of questions in the questionnaire response.")
    protected _Group ourGroup;

    /**
     * Fills the resource from a generic map. The id and contained resources are set first, then
     * the three extensions, then identifier, status, subject and the root group. Finally the
     * remaining extensions are handled with the three known URLs excluded.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        // Contained resources come from the "contained" entry and replace any already set on this
        // resource.
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry is expected to be a MultiValuedMap from URL to values. Any other
        // non-null type fails this cast with ClassCastException.
        MultiValuedMap<String, Object> extensionValue = (MultiValuedMap<String, Object>) valueMap.get("extension");

        // Each extension URL may occur at most once. When the map is absent or lacks the URL, null
        // is passed as the raw value; otherwise the first value from the URL's collection is used.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionValue != null ? extensionValue.get(EXTURL_ENROLLMENTDATE) : null, EXTURL_ENROLLMENTDATE, 1);
        ourEnrollmentDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensionValue != null && extensionValue.containsKey(EXTURL_ENROLLMENTDATE)
                ? extensionValue.get(EXTURL_ENROLLMENTDATE).iterator().next()
                : null,
                DateTimeDt.class, this);

        // Same steps for the printing date under its own URL.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionValue != null ? extensionValue.get(EXTURL_PRINTINGDATE) : null, EXTURL_PRINTINGDATE, 1);
        ourPrintingDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensionValue != null && extensionValue.containsKey(EXTURL_PRINTINGDATE)
                ? extensionValue.get(EXTURL_PRINTINGDATE).iterator().next()
                : null,
                DateTimeDt.class, this);

        // Same steps for the type coding, which is converted to CodingDt.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionValue != null ? extensionValue.get(EXTURL_BOFORMTYPE) : null, EXTURL_BOFORMTYPE, 1);
        ourBoformType = ValueFromObjectUtil.getValueFromObject(valueMap, extensionValue != null && extensionValue.containsKey(EXTURL_BOFORMTYPE)
                ? extensionValue.get(EXTURL_BOFORMTYPE).iterator().next()
                : null,
                CodingDt.class, this);

        // A plain field that may be a one-element list or a scalar. The size is checked against
        // one, then the first element or the scalar is converted to IdentifierDt.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) valueMap.get(FIELD_IDENTIFIER))
                .get(0) : valueMap.get(
                FIELD_IDENTIFIER)), IdentifierDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status goes through the bound-code helper with the status binder, so the result carries
        // the enum mapping that _getStatus also sets up.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0)
                : valueMap.get(FIELD_STATUS), QuestionnaireResponseStatusEnum.VALUESET_BINDER);

        // Subject is converted to a ResourceReferenceDt using the same one-or-list rule.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT))
                .get(0) : valueMap.get(
                FIELD_SUBJECT)), ResourceReferenceDt.class, this);

        // The root group is converted with this resource as parent, and that parent is passed down
        // through every nested block's setValuesFromMap.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_GROUP), FIELD_GROUP, 1);
        ourGroup = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_GROUP) instanceof List ? ((List) valueMap.get(FIELD_GROUP)).get(0)
                : valueMap.get(FIELD_GROUP)),
                _Group.class, this);

        // Listing the three extension URLs read above keeps them from being treated as unknown
        // extensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ENROLLMENTDATE, EXTURL_PRINTINGDATE, EXTURL_BOFORMTYPE), valueMap);
    }

    /**
     * Returns the subject's reference id. Because _getSubject creates a subject when none exists,
     * the result is an empty reference rather than a null pointer failure.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Writes the reference into the existing subject, or into a newly created one when the field
     * was null.
     */
    @Override
    public void setPatientReference(final IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Maps a search name to zero or more strings. Names starting with "group." go to the root
     * group, and any unknown name gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        List<String> values = new ArrayList<>();
        switch (searchParam) {
            // Uses the full id value, and only when the id is non-empty.
            case "_id":
                if (!getId().isEmpty()) {
                    values.add(getId().getValue());
                }
                break;
            // Dates are returned in their FHIR string form. An empty date gives null, which the
            // final removal drops.
            case BoformQuestionnaireResponseFHIR.FIELD_ENROLLMENTDATE:
                if (ourEnrollmentDate != null) {
                    values.add(ourEnrollmentDate.getValueAsString());
                }
                break;
            case BoformQuestionnaireResponseFHIR.FIELD_PRINTINGDATE:
                if (ourPrintingDate != null) {
                    values.add(ourPrintingDate.getValueAsString());
                }
                break;
            // Example: system "S" and code "C" give ["S|C"]. With no system, concatenation gives
            // "null|C", and the extra entry "|C" follows, so both forms can match.
            case BoformQuestionnaireResponseFHIR.FIELD_BOFORMTYPE:
                if (ourBoformType != null) {
                    final String system = ourBoformType.getSystem();
                    values.add(system + "|" + ourBoformType.getCode());
                    if (system == null) {
                        values.add("|" + ourBoformType.getCode());
                    }
                }
                break;
            // There is no null handling for the parts, so a missing system yields "null|" followed
            // by the value. That string is not dropped by the final removal, which only matches
            // the exact string "null".
            case BoformQuestionnaireResponseFHIR.FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    values.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            // Adds the raw code string of the status.
            case BoformQuestionnaireResponseFHIR.FIELD_STATUS:
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;
            // "subject" and "patient" are aliases and both return the reference value.
            case BoformQuestionnaireResponseFHIR.FIELD_SUBJECT:
            case "patient":
                if (ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }
                break;
            // All of these names are passed unchanged to the root group, whose switch decides
            // which of them produce values.
            case "group.linkId":
            case "group.group":
            case "group.question.text":
            case "group.question.answer.group":
            case "group.question.answer.value":
            case "group.question.linkId":
                if (ourGroup != null) {
                    values.addAll(ourGroup.getFieldValuesForSearchParam(searchParam));
                }
                break;
            default:
                break;
        }
        // Removes null entries, the exact string "null" and empty strings. Longer strings such as
        // "null|C" are kept.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    // Parent accessors are disabled; the underscore-prefixed accessors are used instead.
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

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getQuestionnaire() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSource() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse setAuthor(final ResourceReferenceDt author) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse setAuthored(DateTimeDt theDateTime) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse setAuthored(Date theDate,
            TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse setAuthoredWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse setEncounter(final ResourceReferenceDt encounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Takes the parent's Group type. Set the root group with _setGroup, which takes an _Group.
     */
    @Deprecated
    @Override
    public QuestionnaireResponse setGroup(final Group group) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse setIdentifier(final IdentifierDt identifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse setQuestionnaire(final ResourceReferenceDt questionnaire) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse setSource(final ResourceReferenceDt source) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setStatus overloads throw. Set the status through _setStatus or through the bound code
     * returned by _getStatus.
     */
    @Deprecated
    @Override
    public QuestionnaireResponse setStatus(QuestionnaireResponseStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse setStatus(BoundCodeDt theBoundCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse setSubject(final ResourceReferenceDt subject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public QuestionnaireResponse.Group getGroup() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getAuthoredElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getAuthored() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Creates a new wrapper around this same instance on every call.
     */
    @Override
    public BoformQuestionnaireResponse wrap() {
        return new BoformQuestionnaireResponse(this);
    }

    /**
     * Equality rests only on the resource id. Two distinct instances without an id are never
     * equal, even if their content matches.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Returns false whenever this resource has an empty id, whatever the other object holds.
        // Only the identity check above can make such an instance equal.
        if (o == null || this.getClass() != o.getClass() || this.getId().isEmpty()) {
            return false;
        }
        final BoformQuestionnaireResponseFHIR fhir = (BoformQuestionnaireResponseFHIR) o;
        return Objects.equals(this.getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        // Derived from the id alone, so instances that are equal by id also share a hash code.
        return Objects.hashCode(this.getId());
    }
}
