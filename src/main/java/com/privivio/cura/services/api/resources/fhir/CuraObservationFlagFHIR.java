/*
 * A HAPI FHIR DSTU2 Flag resource whose status, period, subject and code children replace the base
 * class's, plus one required extension referencing a dynamic observation. Instances are filled
 * from a generic map by setValuesFromMap, and read through underscore accessors that create a
 * field on first use. The base Flag accessors for these and the dropped children all throw.
 * getFieldValuesForSearchParam turns the fields into strings for search matching. Equality and
 * hashing rest only on the resource id.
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
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.valuesets.DynamicObservationFlagTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

/**
 * The resource keeps the base type name Flag but declares its own id and profile URL, so it is
 * handled as a profiled Flag rather than a new resource type.
 */
@ResourceDef(name = CuraObservationFlagFHIR.FHIR_NAME, id = CuraObservationFlagFHIR.FHIR_ID, profile = CuraObservationFlagFHIR.FHIR_PROFILE)
@Description(value = "A flag used to indicate that a certain type of observation (masterdata/important/important on citizen) is registered on the citizen.")
public class CuraObservationFlagFHIR extends Flag implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "Flag";
    public static final String FHIR_ID = "CuraObservationFlag";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraObservationFlag";
    public static final String EXTURL_DYNAMICOBSERVATION = "http://curafhir.dk/x/CuraObservationFlag/dynamicObservation";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DYNAMICOBSERVATION = "dynamicObservation";

    /**
     * The resource counts as empty only when the base Flag reports empty and each of the five
     * children declared here is empty as well.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourDynamicObservation, ourStatus, ourPeriod, ourSubject, ourCode);
    }

    /**
     * Only the five children declared in this class are searched, so populated elements left in
     * the base Flag's own fields are not returned.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDynamicObservation, ourStatus, ourPeriod, ourSubject, ourCode);
    }

    /**
     * A reference to the dynamic observation (measurement,diagnosis,allergy,medication ...) this flag is associated with
     */
    @Child(name = FIELD_DYNAMICOBSERVATION, min = 1, max = 1, type = {CuraDynamicObservationFHIR.class, })
    @Description(value = "Dynamic observation for this flag", shortDefinition = "")
    @Extension(url = EXTURL_DYNAMICOBSERVATION, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourDynamicObservation;

    /**
     * Gets the value(s) for dynamicObservation (Dynamic observation for this flag). creating it if it does not exist.
     */
    public ResourceReferenceDt _getDynamicObservation() {
        // Lazy creation means this getter never returns null, but calling it leaves a non-null,
        // empty reference behind, which getFieldValuesForSearchParam then treats as present.
        if (ourDynamicObservation == null) {
            ourDynamicObservation = new ResourceReferenceDt();
        }
        return ourDynamicObservation;
    }

    /**
     * Sets the <b>dynamicObservation</b> ( Dynamic observation for this flag)
     */
    public CuraObservationFlagFHIR _setDynamicObservation(ResourceReferenceDt theValue) {
        ourDynamicObservation = theValue;
        return this;
    }

    /**
     * Supports basic workflow.
     * (Required)
     */
    @Child(name = FIELD_STATUS, type = {CodeDt.class, }, order = Child.REPLACE_PARENT, summary = true, min = 1, max = 1, modifier = true)
    @Description(value = "Supports basic workflow", shortDefinition = "status")
    protected BoundCodeDt<FlagStatusEnum> ourStatus;

    /**
     * Gets the value(s) for status (Supports basic workflow). creating it if it does not exist.
     */
    public BoundCodeDt<FlagStatusEnum> _getStatus() {
        if (ourStatus == null) {
            // The new code is bound to FlagStatusEnum's binder, so it carries the standard Flag
            // status value set.
            ourStatus = new BoundCodeDt<>(FlagStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Sets the <b>status</b> (Supports basic workflow)
     */
    public CuraObservationFlagFHIR _setStatus(BoundCodeDt<FlagStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * The period of time from the activation of the flag to inactivation of the flag. If the flag is active, the end of the period should be unspecified.
     */
    @Child(name = FIELD_PERIOD, type = {PeriodDt.class, }, order = Child.REPLACE_PARENT, summary = true, min = 0, max = 1)
    @Description(value = "The period of time from the activation of the flag to inactivation of the flag. If the flag is active, the end of the period should be unspecified.", shortDefinition = "context")
    protected PeriodDt ourPeriod;

    /**
     * Gets the value(s) for period (The active period of the observation flag). creating it if it does not exist.
     */
    public PeriodDt _getPeriod() {
        // As with the other getters, a read creates an empty PeriodDt; its start and end then
        // yield null strings, which the search method drops.
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    /**
     * Sets the <b>period</b> (The active period of the observation flag)
     */
    public CuraObservationFlagFHIR _setPeriod(PeriodDt theValue) {
        ourPeriod = theValue;
        return this;
    }

    /**
     * The patient, location, group , organization , or practitioner this is about record this flag is associated with.
     * (Required)
     */
    @Child(name = FIELD_SUBJECT, type = {CuraCitizenFHIR.class, }, order = Child.REPLACE_PARENT, summary = true, min = 1, max = 1)
    @Description(value = "The patient, location, group , organization , or practitioner this is about record this flag is associated with", shortDefinition = "who.focus")
    protected ResourceReferenceDt ourSubject;

    /**
     * Gets the value(s) for subject (Who/What is flag about?). creating it if it does not exist.
     */
    public ResourceReferenceDt _getSubject() {
        // getPatientReference and setPatientReference go through this getter, so either call
        // creates the subject if it is missing.
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Sets the <b>subject</b> (Who/What is flag about?)
     */
    public CuraObservationFlagFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * The coded value or textual component of the flag to display to the user.
     * (Required)
     */
    @Child(name = FIELD_CODE, type = {CodeableConceptDt.class, }, order = Child.REPLACE_PARENT, summary = true, min = 1, max = 1)
    @Description(value = "The coded value or textual component of the flag to display to the user", shortDefinition = "what")
    protected BoundCodeableConceptDt<DynamicObservationFlagTypeValueSet> ourCode;

    /**
     * Gets the value(s) for code (What is the flag). creating it if it does not exist.
     */
    public BoundCodeableConceptDt<DynamicObservationFlagTypeValueSet> _getCode() {
        if (ourCode == null) {
            // The code is bound to the local DynamicObservationFlagTypeValueSet rather than the
            // base Flag code binding.
            ourCode = new BoundCodeableConceptDt<>(DynamicObservationFlagTypeValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    /**
     * Sets the <b>code</b> (What is the flag)
     */
    public CuraObservationFlagFHIR _setCode(BoundCodeableConceptDt<DynamicObservationFlagTypeValueSet> theValue) {
        ourCode = theValue;
        return this;
    }

    /**
     * The id and contained resources are set before any field; every field step then checks the
     * raw value against a maximum of one and accepts either a bare value or a single-element list.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(getIdFromObject(valueMap));
        setContained(createContainedFromObject(valueMap.get("contained")));
        // When present, the "extension" entry is cast to a MultiValuedMap keyed by extension URL,
        // so any other type there causes a ClassCastException at the next line.
        boolean isExtensionList = valueMap.get("extension") != null;
        // Only values stored under the dynamic observation URL are counted; when there is no
        // extension map, null is passed instead.
        validateMaxSizeOfList(isExtensionList ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_DYNAMICOBSERVATION) : null, EXTURL_DYNAMICOBSERVATION, 1);
        // The first value under the extension URL is converted to a reference, or null when the
        // URL is absent, and the whole map and this resource are passed along with it.
        ourDynamicObservation = getValueFromObject(
                valueMap,
                isExtensionList && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_DYNAMICOBSERVATION) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_DYNAMICOBSERVATION).iterator().next() : null,
                ResourceReferenceDt.class,
                this);
        validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // For example, a status of "active" and a status of ["active"] both resolve to "active"
        // through the get(0) branch.
        boolean isStatusList = valueMap.get(FIELD_STATUS) instanceof List;
        // Status and code use the bound-code helpers with their binders, while period and subject
        // use the generic converter with a target class.
        ourStatus = getValueFromObjectInBoundCode(isStatusList ? ((List<?>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), FlagStatusEnum.VALUESET_BINDER);
        validateMaxSizeOfList(valueMap.get(FIELD_PERIOD), FIELD_PERIOD, 1);
        boolean isPeriodList = valueMap.get(FIELD_PERIOD) instanceof List;
        ourPeriod = getValueFromObject(valueMap, isPeriodList ? ((List<?>) valueMap.get(FIELD_PERIOD)).get(0) : valueMap.get(FIELD_PERIOD), PeriodDt.class, this);
        validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        boolean isSubjectList = valueMap.get(FIELD_SUBJECT) instanceof List;
        ourSubject = getValueFromObject(valueMap, isSubjectList ? ((List<?>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);
        validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        boolean isCodeList = valueMap.get(FIELD_CODE) instanceof List;
        ourCode = getValueFromObjectInBoundCodeableConcept(isCodeList ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), DynamicObservationFlagTypeValueSet.VALUESET_BINDER);
        // The dynamic observation URL is listed as known, so only the other extensions in the map
        // are handed to the unknown-extension handling.
        handleUnknownExtensions(this, this, Arrays.asList(EXTURL_DYNAMICOBSERVATION), valueMap);
    }

    /**
     * The patient reference is the subject's reference, so patient-aware code reads and writes the
     * same field as the "subject" search parameter.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt value) {
        _getSubject().setReference(value);
    }

    /**
     * Returns every string a stored field can be matched by for the given parameter name. Unknown
     * names give an empty list, and fields that are null contribute nothing.
     */
    public List<String> getFieldValuesForSearchParam(String fieldSearchParam) {
        List<String> fieldSearchParamValues = new ArrayList<>();
        switch (fieldSearchParam) {
            case FIELD_STATUS:
                if (ourStatus != null) {
                    fieldSearchParamValues.add(ourStatus.getValue());
                }
                break;
            // getStartElement and getEndElement give an element whose string value is null when
            // unset; such a value is dropped by the final removeAll.
            case "period.start":
                if (ourPeriod != null) {
                    fieldSearchParamValues.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case "period.end":
                if (ourPeriod != null) {
                    fieldSearchParamValues.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "period":
                if (ourPeriod != null) {
                    // The period is joined as start then end with a pipe; with start S and no end
                    // this gives "S|null", which the final filter keeps because it is not exactly
                    // "null".
                    fieldSearchParamValues.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case FIELD_SUBJECT:
            // "patient" is an alias for subject, so both names return the same reference string.
            case "patient":
                if (ourSubject != null) {
                    fieldSearchParamValues.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_CODE:
                if (ourCode != null) {
                    // Each coding adds "system|code". For example, system X with code A gives
                    // "X|A".
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        fieldSearchParamValues.add(system + "|" + coding.getCode());
                        // A coding with no system and code A first yields "null|A" from the string
                        // join, then the extra "|A" added here.
                        if (system == null) { // Compare to null to match non-existing system attributes.
                            fieldSearchParamValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case FIELD_DYNAMICOBSERVATION:
                // The dynamic observation is matched by its reference string, such as a relative
                // resource id.
                if (ourDynamicObservation != null) {
                    fieldSearchParamValues.add(ourDynamicObservation.getReference().getValue());
                }
                break;
            case "_id":
                // The id is added only when it is non-empty, then control continues into the
                // default case, which just leaves the switch.
                if (!getId().isEmpty()) {
                    fieldSearchParamValues.add(getId().getValue());
                }
            default:
                break;
        }
        // Never include null, "null" and "" as a value.
        fieldSearchParamValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldSearchParamValues;
    }

    /**
     * The base Flag accessors from here on throw UnsupportedOperationException; callers must use
     * the underscore accessors, which operate on this class's fields rather than the parent's.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // The code lives in the bound ourCode field, so the plain CodeableConceptDt getter of the
        // base class is blocked; use _getCode instead.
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
        // Use _getSubject or getPatientReference instead; the base field this would return is not
        // the one that is filled or searched.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setPeriod(PeriodDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setStatus(FlagStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setStatus(BoundCodeDt theValue) {
        // Both status setters are blocked, so a status can only be set through _setStatus or
        // _getStatus with a bound FlagStatusEnum code.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    //************
    //Altered fields start
    //************
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        // The status element and its string form are blocked too, so every status read goes
        // through _getStatus.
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
        // Identifiers are not part of this profile; together with addIdentifier and
        // getIdentifierFirstRep, any identifier access fails.
        throw new UnsupportedOperationException("Deprecated method");
    }
    //************
    //Altered fields end
    //************

    @Deprecated
    @Child(name = "identifier", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourIdentifier;

    /**
     * These fields, and the identifier field before them, replace the parent's identifier,
     * category, encounter and author children with a maximum count of zero, removing those
     * elements from the resource's model.
     */
    @Deprecated
    @Child(name = "category", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourCategory;

    @Deprecated
    @Child(name = "encounter", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourEncounter;

    @Deprecated
    @Child(name = "author", type = {}, order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourAuthor;

    @Override
    public CuraObservationFlag wrap() {
        // Each call builds a new wrapper around this same instance, so changes made through the
        // wrapper are expected to show up on this resource.
        return new CuraObservationFlag(this);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instance with an empty id is equal only to itself, so two unsaved flags with
        // identical content still compare unequal.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraObservationFlagFHIR that = (CuraObservationFlagFHIR) o;
        // Two flags are equal when their ids are equal, regardless of status, period, subject,
        // code or extension values.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, matching equals: equal flags share an id and so share a hash.
        return Objects.hashCode(getId());
    }
}
