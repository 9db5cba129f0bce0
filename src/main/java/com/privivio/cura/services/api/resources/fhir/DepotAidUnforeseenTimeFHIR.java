/*
 * Defines a custom FHIR DSTU2 Basic resource for time spent unexpectedly on a task. It carries a
 * reason coding, a comment and a decimal time, stored as profile extensions, plus a fixed code, an
 * author reference and a creation date. setValuesFromMap fills these fields from a parsed map
 * whose "extension" entry is a MultiValuedMap keyed by extension URL. getFieldValuesForSearchParam
 * turns the same fields back into strings for search matching. The inherited Basic accessors that
 * would bypass the profile throw UnsupportedOperationException, so callers must use the underscore
 * accessors. Equality and hashing depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidUnforeseenTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The profile URL and id given here are repeated as literals in FHIR_PROFILE and FHIR_ID, so a
 * change to one must be copied to the other.
 */
@ResourceDef(name = "Basic", profile = "http://curafhir.dk/p/DepotAidUnforeseenTime", id = "DepotAidUnforeseenTime")
@Description(value = "A DepotAidUnforeseenTime describes unforeseen time spent on a task")
public class DepotAidUnforeseenTimeFHIR extends Basic implements CuraFhirResource {

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidUnforeseenTime";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "DepotAidUnforeseenTime";

    // Extension URL's
    public static final String EXTURL_REASON = "http://curafhir.dk/x/DepotAidUnforeseenTime/reason";

    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/DepotAidUnforeseenTime/comment";

    public static final String EXTURL_TIMEUSED = "http://curafhir.dk/x/DepotAidUnforeseenTime/timeUsed";



    // Search fields
    public static final String FIELD_TIMEUSED = "timeUsed";

    /**
     * The FIELD_ names equal the case labels in getFieldValuesForSearchParam, but the switch uses
     * string literals, so renaming a constant does not change what the switch matches.
     */
    public static final String FIELD_COMMENT = "comment";

    public static final String FIELD_AUTHOR = "author";

    public static final String FIELD_CREATED = "created";

    public static final String FIELD_REASON = "reason";

    public static final String FIELD_CODE = "code";

    /**
     * reason code for the unforeseen time spent. e.g. [Had to fetch spare parts, Complications during work]
     */
    @Child(name = "reason", min = 0, max = 1, type = CodingDt.class)
    @Description(shortDefinition = "", value = "reason code for the unforeseen time spent. e.g. [Had to fetch spare parts, Complications during work]")
    @Extension(url = EXTURL_REASON, definedLocally = false, isModifier = false)
    protected CodingDt ourReason;

    /**
     * Description of the work performed
     */
    @Child(name = "comment", min = 0, max = 1, type = StringDt.class, summary = false, modifier = false)
    @Description(shortDefinition = "", value = "Description of the work performed")
    @Extension(url = "http://curafhir.dk/x/DepotAidUnforeseenTime/comment", definedLocally = false, isModifier = false)
    protected StringDt ourComment;

    /**
     * The number of hours used
     */
    @Child(name = "timeUsed", min = 0, max = 1, type = DecimalDt.class)
    @Description(shortDefinition = "", value = "The number of hours used")
    @Extension(url = "http://curafhir.dk/x/DepotAidUnforeseenTime/timeUsed", definedLocally = false, isModifier = false)
    protected DecimalDt ourTimeUsed;

    /**
     * Always "DepotAidUnforeseenTime"
     */
    @Child(name = "code", min = 1, max = 1, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, modifier = true, summary = false)
    @Description(shortDefinition = "", value = "Always \"DepotAidUnforeseenTime\"")
    protected CodeableConceptDt ourCode;

    {
        ourCode = new CodeableConceptDt("http://curafhir.dk/p", "DepotAidUnforeseenTime");
    }

    /**
     * The practitioner that added the unforeseen time
     */
    @Child(name = "author", min = 1, max = 1, order = Child.REPLACE_PARENT, type = CuraPractitionerFHIR.class)
    @Description(shortDefinition = "", value = "The practitioner that added the unforeseen time")
    protected ResourceReferenceDt ourAuthor;

    /**
     * The date the time was registered
     */
    @Child(name = "created", min = 0, max = 1, order = Child.REPLACE_PARENT, type = DateDt.class)
    @Description(shortDefinition = "", value = "The date the time was registered")
    protected DateDt ourCreated;

    /**
     * This element has a required cardinality of 0..0 for this profile, so this placeholder is used to represent it in
     * this profile.
     */
    @Deprecated
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourIdentifier;

    /**
     * This element has a required cardinality of 0..0 for this profile, so this placeholder is used to represent it in
     * this profile.
     */
    @Deprecated
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourSubject;

    /**
     * Counts as empty only if the base Basic content and all six profile fields are empty. Because
     * the initializer fills ourCode, a freshly constructed instance is normally not empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourReason, ourComment, ourTimeUsed, ourCode, ourAuthor, ourCreated);
    }

    /**
     * Only the six fields declared in this class are scanned for child elements of the requested
     * type.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourReason, ourComment, ourTimeUsed, ourCode, ourAuthor, ourCreated);
    }

    /**
     * reason code for the unforeseen time spent. e.g. [Had to fetch spare parts, Complications during work]
     */
    public CodingDt _getReason() {
        // Lazy creation lets callers chain calls such as _getReason().setCode(...). After this
        // call the field is non-null, so getFieldValuesForSearchParam treats it as present even if
        // nothing was set on it.
        if (ourReason == null) {
            ourReason = new CodingDt();
        }
        return ourReason;
    }

    /**
     * Returns this so setters can be chained; passing null clears the field.
     */
    public DepotAidUnforeseenTimeFHIR _setReason(CodingDt theValue) {
        ourReason = theValue;
        return this;
    }

    /**
     * Description of the work performed
     */
    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public DepotAidUnforeseenTimeFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    /**
     * The number of hours used
     */
    public DecimalDt _getTimeUsed() {
        if (ourTimeUsed == null) {
            ourTimeUsed = new DecimalDt();
        }
        return ourTimeUsed;
    }

    public DepotAidUnforeseenTimeFHIR _setTimeUsed(DecimalDt theValue) {
        ourTimeUsed = theValue;
        return this;
    }

    /**
     * Always "DepotAidUnforeseenTime"
     */
    public CodeableConceptDt _getCode() {
        // There is no matching _setCode, so the code is changed by mutating the returned object or
        // through setValuesFromMap.
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * The practitioner that added the unforeseen time
     */
    public ResourceReferenceDt _getAuthor() {
        if (ourAuthor == null) {
            ourAuthor = new ResourceReferenceDt();
        }
        return ourAuthor;
    }

    public DepotAidUnforeseenTimeFHIR _setAuthor(ResourceReferenceDt theValue) {
        ourAuthor = theValue;
        return this;
    }

    /**
     * The date the time was registered
     */
    public DateDt _getCreated() {
        if (ourCreated == null) {
            ourCreated = new DateDt();
        }
        return ourCreated;
    }

    public DepotAidUnforeseenTimeFHIR _setCreated(DateDt theValue) {
        ourCreated = theValue;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Order of work: the id and contained resources are read first, then the three extensions
        // and the code, author and created fields, and finally every extension outside the three
        // known URLs goes to handleUnknownExtensions.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // This only guards against a missing entry; when present, the entry is cast to a
        // MultiValuedMap without a type check.
        boolean containsExtension = valueMap.get("extension") != null;


        // Reason
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REASON) : null, EXTURL_REASON, 1
        );
        // validateMaxSizeOfList has already checked the values under this URL against a limit of
        // 1. The containsKey guard means the key holds at least one value, so iterator().next()
        // takes that value. An absent extension passes null as the value.
        ourReason = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                containsExtension
                        && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REASON) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REASON).iterator().next() : null,
                CodingDt.class,
                this
        );

        // Comment
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1
        );
        // The comment is read the same way as the reason: size checked against 1, then the first
        // value under its URL, or null when the URL is absent.
        ourComment = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                containsExtension
                        && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_COMMENT) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_COMMENT).iterator().next() : null,
                StringDt.class,
                this
        );

        // TimeUsed
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TIMEUSED) : null, EXTURL_TIMEUSED, 1
        );
        // Same pattern again for the decimal hour count under EXTURL_TIMEUSED.
        ourTimeUsed = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                containsExtension
                        && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TIMEUSED) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TIMEUSED).iterator().next() : null,
                DecimalDt.class,
                this
        );

        // Code
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
        // "code" may arrive either as one object or as a list; after the size check against 1, a
        // list contributes its element at index 0.
        boolean isList_code = valueMap.get("code") instanceof List;
        Object code_value = valueMap.get("code");
        ourCode = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                isList_code ? ((List<Object>) code_value).get(0) : code_value,
                CodeableConceptDt.class,
                this
        );

        // Author
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("author"), "author", 1);
        // The author is unwrapped the same way as the code, then converted to a
        // ResourceReferenceDt.
        boolean isList_author = valueMap.get("author") instanceof List;
        Object author_value = valueMap.get("author");
        ourAuthor = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                isList_author ? ((List<Object>) author_value).get(0) : author_value,
                ResourceReferenceDt.class,
                this
        );

        // Created
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("created"), "created", 1);
        // The created date follows the same single-or-list unwrapping and is converted to a
        // DateDt.
        boolean isList_created = valueMap.get("created") instanceof List;
        Object created_value = valueMap.get("created");
        ourCreated = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                isList_created ? ((List<Object>) created_value).get(0) : created_value,
                DateDt.class,
                this
        );

        // Unknown or unhandled extensions
        ValueFromObjectUtil.handleUnknownExtensions(
                this,
                this,
                Arrays.asList(
                        EXTURL_REASON,
                        EXTURL_COMMENT,
                        EXTURL_TIMEUSED
                ),
                valueMap
        );
    }

    /**
     * Returns the string forms a search parameter is compared against. An unknown field name falls
     * through to default and gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> results = new ArrayList<>();

        switch (fieldName) {

            case "timeUsed":
                if (ourTimeUsed != null) {
                    // getValueAsString yields the decimal's text, or null when no value is set;
                    // the filter at the end removes null.
                    results.add(ourTimeUsed.getValueAsString());
                }
                break;

            case "comment":
                if (ourComment != null) {
                    results.add(ourComment.toString());
                }
                break;

            case "author":
                if (ourAuthor != null) {
                    // Adds the reference string held by the author reference.
                    results.add(ourAuthor.getReference().getValue());
                }
                break;

            case "created":
                if (ourCreated != null) {
                    results.add(ourCreated.getValueAsString());
                }
                break;

            case "reason":
                if (ourReason != null) {
                    // Token values use the form "system|code". Example: system null and code "X"
                    // adds "null|X" and then "|X". The final filter removes only the exact strings
                    // null, "null" and "", so "null|X" stays in the list.
                    String system = ourReason.getSystem();

                    results.add(system + "|" + ourReason.getCode());
                    if (system == null) {
                        // Also match on just "|[code]"
                        results.add("|" + ourReason.getCode());
                    }
                }
                break;

            case "_id":
                // The id is added only when one has been set.
                if (!getId().isEmpty()) {
                    results.add(getId().getValue());
                }
                break;

            case "code":
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();

                        results.add(system + "|" + coding.getCode());
                        if (system == null) {
                            // Also match on just "|[code]"
                            results.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            default:
                break;
        }

        // removeAll drops every occurrence of the listed values, such as the null that
        // getValueAsString returns for a date element with no value.
        results.removeAll(Arrays.asList(null, "null", ""));

        return results;
    }

    /**
     * The inherited Basic accessors below all throw, so code written against plain Basic fails at
     * runtime on this class; use _getCode, _getAuthor, _getCreated and their setters instead.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The profile fixes identifier at cardinality 0..0, so no identifier can be read or added.
     */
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
    public ResourceReferenceDt getAuthor() {
        // The author lives in ourAuthor, which the inherited getter does not read; use _getAuthor.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        // Subject is also fixed at 0..0 by the profile.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setAuthor(ResourceReferenceDt theValue) {
        // To set the author, use _setAuthor.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(DateDt theValue) {
        // Creation dates must go through _setCreated with a DateDt; every inherited date setter
        // throws.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public DepotAidUnforeseenTime wrap() {
        // Creates a new wrapper around this instance on each call.
        return new DepotAidUnforeseenTime(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Two distinct instances without an id are never equal, even if all their fields match.
        if (getId().isEmpty()) {
            return false; // Without an id, only the same instance counts as equal
        }

        DepotAidUnforeseenTimeFHIR that = (DepotAidUnforeseenTimeFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which matches equals: equal objects share an id, and id-less
        // instances compare equal only to themselves.
        return Objects.hashCode(getId());
    }
}
