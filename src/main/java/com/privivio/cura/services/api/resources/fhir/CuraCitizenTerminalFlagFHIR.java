/*
 * Models a FHIR DSTU2 Flag that marks a citizen as terminal. It keeps its own status, period,
 * subject and code fields plus an optional comment extension, instead of using the ones it
 * inherits. setValuesFromMap fills these fields from a parsed key/value map, and the
 * underscore-prefixed accessors read and write them lazily. getFieldValuesForSearchParam turns the
 * same fields into the strings that search parameters match against. The overridden Flag accessors
 * all throw, so every caller must go through the underscore methods, and equality depends only on
 * the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Flag;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenTerminalFlag;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the base resource name Flag but with its own id and profile URL, so HAPI can
 * tell this type apart from a plain Flag.
 */
@ResourceDef(name = "Flag",
    id = "CuraCitizenTerminalFlag",
    profile = CuraCitizenTerminalFlagFHIR.FHIR_PROFILE)
@Description(value = "A flag used to indicate whether or not a citizen has been declared terminal.")
public class CuraCitizenTerminalFlagFHIR extends Flag implements CuraFhirResource, PatientAware {

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCitizenTerminalFlag";

    public static final String FHIR_ID = "CuraCitizenTerminalFlag";

    public static final String FHIR_NAME = "Flag";

    /**
     * These names serve twice: as keys into the map read by setValuesFromMap, and as search
     * parameter names in getFieldValuesForSearchParam.
     */
    public static final String FIELD_CODE = "code",
        FIELD_COMMENT = "comment",
        FIELD_STATUS = "status",
        FIELD_SUBJECT = "subject",
        FIELD_PERIOD = "period";

    /**
     * Used as the key into the "extension" map in setValuesFromMap and listed in unknownFields,
     * which is passed to handleUnknownExtensions.
     */
    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraCitizenTerminalFlag/comment";

    /*
     * "unknownFields" get items that are not in the Flag FHIR
     * Profile 
     */
    private static final List<String> unknownFields = Arrays.asList(
        EXTURL_COMMENT
    );

    /**
     * Comment carried as an extension rather than a native Flag element; at most one value, and
     * setValuesFromMap reads only the first.
     */
    @Child(name = "comment",
        min = 0,
        max = 1,
        type = StringDt.class)
    @Extension(url = EXTURL_COMMENT,
        definedLocally = false,
        isModifier = false)
    @Description(shortDefinition = "",
        value = "Comment on the terminal state of the citizen")
    protected StringDt ourComment;

    /**
     * Required status, bound to FlagStatusEnum through its value-set binder, so the code is
     * checked against that enum's values.
     */
    @Child(name = "status",
        min = 1,
        max = 1,
        order = -2,
        summary = true,
        modifier = true,
        type = CodeDt.class)
    @Description(shortDefinition = "status",
        value = "The flag status")
    protected BoundCodeDt<FlagStatusEnum> ourStatus;

    @Child(name = "period", min = 1, max = 1, order = -2, summary = true, type = PeriodDt.class)
    @Description(shortDefinition = "context", value = "The period of time from the activation of the flag to inactivation of the flag. If the flag is active, the end of the period should be unspecified.")
    protected PeriodDt ourPeriod;

    /**
     * The declared child type is CuraCitizenFHIR, so the subject reference points at a citizen
     * resource; getPatientReference and setPatientReference work through it.
     */
    @Child(name = "subject", min = 1, max = 1, order = -2, summary = true, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "who.focus", value = "The patient this flag is associated with")
    protected ResourceReferenceDt ourSubject;

    /**
     * Starts out already bound to the CITIZEN_TERMINAL code, so a new instance carries that code
     * until setValuesFromMap replaces the field with whatever the map supplies.
     */
    @Child(name = "code",
        min = 1,
        max = 1,
        order = -2,
        summary = true,
        type = CodeableConceptDt.class)
    @Description(shortDefinition = "what", value = "The coded value or textual component of the flag to display to the user")
    protected BoundCodeableConceptDt<FlagCodeValueSet> ourCode = new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER, FlagCodeValueSet.CITIZEN_TERMINAL);

    /**
     * Declared with max = 0, so the profile allows none of these base Flag elements; nothing in
     * this class ever assigns them.
     */
    @Child(name = "category", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "author", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "encounter", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "identifier", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourIdentifier;

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourComment, ourStatus, ourPeriod, ourSubject, ourCode);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Lists the same five fields as isEmpty, in the same order; keep the two lists in step.
        return ElementUtil.allPopulatedChildElements(theType, ourComment, ourStatus, ourPeriod, ourSubject, ourCode);
    }

    /**
     * Get/set field ourComment (value) as StringDt for composite and extension
     * types
     */
    public StringDt _getComment() {
        // Created on first read, so callers never see null. Reading alone leaves a non-null but
        // empty element, which the null checks in getFieldValuesForSearchParam then pass.
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    /**
     * Set field ourComment (value) for composite and extension types
     */
    public CuraCitizenTerminalFlagFHIR _setComment(final StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    /**
     * Get/set field ourStatus (status) as BoundCodeDt<..> for composite and
     * extension types
     */
    public BoundCodeDt<FlagStatusEnum> _getStatus() {
        // A lazily created status has the binder but no code value.
        if (ourStatus == null) {
            ourStatus =
                new BoundCodeDt<FlagStatusEnum>(FlagStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Set field ourStatus (status) for composite and extension types
     */
    public CuraCitizenTerminalFlagFHIR _setStatus(final BoundCodeDt<FlagStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Get/set field ourPeriod (period) as PeriodDt for composite and extension
     * types
     */
    public PeriodDt _getPeriod() {
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    /**
     * Set field ourPeriod (period) for composite and extension types
     */
    public CuraCitizenTerminalFlagFHIR _setPeriod(final PeriodDt theValue) {
        ourPeriod = theValue;
        return this;
    }

    /**
     * Get/set field ourSubject (subject) as ResourceReferenceDt for composite
     * and extension types
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Set field ourSubject (subject) for composite and extension types
     */
    public CuraCitizenTerminalFlagFHIR _setSubject(final ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Get/set field ourCode (code) as BoundCodeableConceptDt<..> for composite
     * and extension types
     */
    public BoundCodeableConceptDt<FlagCodeValueSet> _getCode() {
        // Unlike the field initializer, this fallback carries no default code, so a code set to
        // null and read again comes back empty rather than CITIZEN_TERMINAL.
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt<FlagCodeValueSet>(
                FlagCodeValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    /**
     * Fills the resource in a fixed order: id, contained resources, comment extension, status,
     * period, subject, code, and last any other extensions. Each field is checked with a size
     * limit of 1. When a value arrives as a list, only its first element is used; otherwise the
     * raw value is passed on.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        //Set the contained if exist
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Guards the casts below. When present, "extension" is expected to be a MultiValuedMap
        // keyed by extension URL.
        final boolean hasExtensions = valueMap.get("extension") != null;

        // EXTENSION: comment (value)

        //Validate the Size of the List
        ValueFromObjectUtil.validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1);
        // Passes the first value stored under EXTURL_COMMENT, or null when there is no extension
        // map or no such key.
        this.ourComment = ValueFromObjectUtil.getValueFromObject(
            valueMap,
            hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_COMMENT) ? ((MultiValuedMap) valueMap
                .get("extension")).get(EXTURL_COMMENT).iterator().next() : null,
            StringDt.class,
            this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // For example, a status of ["active"] gives "active", which getValueFromObjectInBoundCode
        // binds through FlagStatusEnum.VALUESET_BINDER. A plain "active" string takes the same
        // path without unwrapping.
        this.ourStatus =
            ValueFromObjectUtil.<FlagStatusEnum> getValueFromObjectInBoundCode((valueMap
                .get(FIELD_STATUS) instanceof List ?
                        ((List<Object>) valueMap.get(FIELD_STATUS))
                            .get(0) : valueMap
                            .get(FIELD_STATUS)), FlagStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PERIOD), FIELD_PERIOD, 1);
        // Same unwrap-first-element pattern as status, converted to a PeriodDt with this resource
        // passed as context.
        this.ourPeriod = ValueFromObjectUtil.getValueFromObject(
            valueMap,
            (valueMap.get(FIELD_PERIOD) instanceof List ?
                    ((List<Object>) valueMap.get(FIELD_PERIOD)).get(0) :
                        valueMap.get(FIELD_PERIOD)),
            PeriodDt.class,
            this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // The subject reference is filled the same way; getPatientReference later reads it.
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(
            valueMap,
            (valueMap.get(FIELD_SUBJECT) instanceof List ?
                    ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) :
                        valueMap
                        .get(FIELD_SUBJECT)),
            ResourceReferenceDt.class,
            this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // Overwrites the CITIZEN_TERMINAL default with the map's code, bound through
        // FlagCodeValueSet.VALUESET_BINDER.
        this.ourCode =
            ValueFromObjectUtil.<FlagCodeValueSet> getValueFromObjectInBoundCodeableConcept((valueMap
                .get(FIELD_CODE) instanceof List ?
                        ((List<Object>) valueMap.get(FIELD_CODE))
                            .get(0) :
                                valueMap.get(FIELD_CODE)), FlagCodeValueSet.VALUESET_BINDER);

        // Runs after every known field has been read, and receives unknownFields, which holds the
        // comment extension URL already mapped above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, unknownFields, valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so calling it on a flag without a subject leaves an empty
        // subject element in place.
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(final IdDt id) {
        // Also creates the subject lazily, so it can be called before any subject has been set.
        this._getSubject().setReference(id);
    }

    /**
     * Returns the strings that a search parameter matches for this resource. An unrecognised
     * parameter, or an absent field, yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> values = new ArrayList<>();
        switch (searchParam) {
            case FIELD_CODE:
                if (ourCode != null) {
                    // Each coding gives "system|code". When the system is null, string
                    // concatenation produces "null|T" for code T, and "|T" is added as well. Of
                    // the two, only "|T" matches a token search with an empty system.
                    for (final CodingDt c : ourCode.getCoding()) {
                        final String system = c.getSystem();
                        values.add(system + "|" + c.getCode());
                        if (system == null) {
                            values.add("|" + c.getCode());
                        }
                    }
                }
                break;
            case FIELD_COMMENT:
                if (ourComment != null) {
                    // Added only when the comment field exists; an empty comment is dropped by the
                    // filter at the end of the method.
                    values.add(ourComment.toString());
                }
                break;
            case "_id":
                // The id is only added once one has been set.
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;
            // "subject" and "patient" are aliases: both yield the subject's reference value.
            case "subject":
            case "patient":
                if (ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_PERIOD:
                if (ourPeriod != null) {
                    // Joins start and end as "start|end". An open period gives text ending in
                    // "|null", which the final filter keeps because it removes only exact matches.
                    values.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "period.start":
                if (ourPeriod != null) {
                    // A missing start gives null here, which the final filter removes.
                    values.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case "period.end":
                if (ourPeriod != null) {
                    values.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            default:
                break;
        }
        // removeAll drops every element equal to null, the literal "null" or the empty string, not
        // just the first one found.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        // All of these overridden base accessors throw, because the data lives in this class's own
        // fields; use the underscore methods instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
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
    public PeriodDt getPeriod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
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
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag addIdentifier(final IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setAuthor(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setCategory(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setCode(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setEncounter(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setIdentifier(final List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setPeriod(final PeriodDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setStatus(final FlagStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setStatus(final BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setSubject(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraCitizenTerminalFlag wrap() {
        // Returns a new wrapper around this same instance each time it is called.
        return new CuraCitizenTerminalFlag(this);
    }

    @Override
    public boolean equals(final Object o) {
        // An object is always equal to itself. Otherwise a different class, or an empty id on this
        // side, returns false, so two resources without ids are equal only when they are the same
        // object.
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass()) || getId().isEmpty()) return false;
        final CuraCitizenTerminalFlagFHIR fhir = (CuraCitizenTerminalFlagFHIR) o;
        // Two resources with the same id compare equal even when their other fields differ.
        return Objects.equals(this.getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which matches equals: objects with equal ids hash the same.
        return Objects.hashCode(this.getId());
    }
}
