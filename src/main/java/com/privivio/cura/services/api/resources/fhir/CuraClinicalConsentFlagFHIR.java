/*
 * Defines a DSTU2 Flag resource, for use with HAPI FHIR, that records a citizen's clinical
 * consents. It replaces the inherited Flag elements with its own status, subject and code fields
 * and a boolean no-resuscitation extension. The inherited accessors are overridden to throw, so
 * callers go through the underscore-prefixed accessors. setValuesFromMap fills the fields from a
 * generic map and validates each one. getFieldValuesForSearchParam turns the fields into search
 * strings, and wrap hands the resource to its wrapper type.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalConsentFlag;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name stays "Flag", so the resource serializes as a standard Flag that declares this
 * profile. Both the profile and the extension URL are built from these constants.
 */
@ResourceDef(name= CuraClinicalConsentFlagFHIR.FHIR_NAME, profile= CuraClinicalConsentFlagFHIR.FHIR_PROFILE, id= CuraClinicalConsentFlagFHIR.FHIR_ID)
@Description(value="A flag indicating what clinical constent the citizen have given.")
public class CuraClinicalConsentFlagFHIR extends Flag implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraClinicalConsentFlag";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    public static final String FHIR_NAME = "Flag";
    public static final String FIELD_NORESUSCITATION = "noResuscitation";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_CODE = "code";

    /**
     * The extension is looked up under this URL when the map is parsed, and it is the only URL
     * passed to handleUnknownExtensions as known.
     */
    public static final String EXTURL_NORESUSCITATION = "http://curafhir.dk/x/CuraClinicalConsentFlag/" + FIELD_NORESUSCITATION;

    // Inherited Flag elements that are not part of this profile
    @Child(name = "author", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * Together with the field above, these use order -2 (HAPI's replace-parent marker) with max 0,
     * which removes the parent's author, category, encounter, identifier and period elements from
     * this profile.
     */
    @Child(name = "category", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "encounter", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "period", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourPeriod;

    /**
     * This field has no order of its own and is declared as an extension rather than a core
     * element. It holds at most one value, and that is checked when the map is parsed.
     */
    @Child(name = "noResuscitation", min = 0, max = 1,
            type = {BooleanDt.class})
    @Extension(url = EXTURL_NORESUSCITATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
            value = "Has citizen given consent to no resuscitation in case of cardiac arrest")
    protected BooleanDt ourNoResuscitation;

    /**
     * The Flag status is bound to FlagStatusEnum and is required, with exactly one value. It is
     * marked as a modifier, so its value changes how the rest of the flag is read.
     */
    @Child(name = "status", order = -2, min = 1, max = 1, summary = true, modifier = true,
            type = {CodeDt.class})
    @Description(shortDefinition = "status",
            value = "The flag status")
    protected BoundCodeDt<FlagStatusEnum> ourStatus;

    /**
     * This is a reference whose declared target type is the Cura citizen resource. The
     * patient-reference methods and the "subject" and "patient" searches read it.
     */
    @Child(name = FIELD_SUBJECT, order = -2, min = 1, max = 1, summary = true,
            type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "who.focus",
            value = "The patient this flag is associated with")
    protected ResourceReferenceDt ourSubject;

    /**
     * The field starts out holding the clinical-consent concept. setValuesFromMap overwrites it
     * with whatever the map holds, and _getCode recreates it without that default if it was set to
     * null.
     */
    @Child(name = FIELD_CODE, order = -2, min = 1, max = 1, summary = true,
            type = {CodeableConceptDt.class})
    @Description(shortDefinition = "what",
            value = "The citizens clinical consents")
    protected BoundCodeableConceptDt<FlagCodeValueSet> ourCode = new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER, FlagCodeValueSet.CLINICAL_CONSENT);

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only if the parent's elements and all four of this class's
        // fields are empty.
        return super.isEmpty() && ElementUtil.isEmpty( ourNoResuscitation, ourStatus, ourSubject, ourCode);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only this class's four fields are searched here. Elements held by the parent are not
        // included.
        return ElementUtil.allPopulatedChildElements(theType, ourNoResuscitation, ourStatus, ourSubject, ourCode);
    }

    /**
     * The getter creates an empty value on first access and stores it. Calling it therefore makes
     * the field non-null, which changes the null checks in getFieldValuesForSearchParam.
     */
    public BooleanDt _getNoResuscitation() {
        if (ourNoResuscitation == null) {
            ourNoResuscitation = new BooleanDt();
        }
        return ourNoResuscitation;
    }

    /**
     * Returns this so that calls can be chained, and a null value is accepted as is.
     */
    public CuraClinicalConsentFlagFHIR _setNoResuscitation(BooleanDt theValue) {
        ourNoResuscitation = theValue;

        return this;
    }

    public BoundCodeDt<FlagStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(FlagStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraClinicalConsentFlagFHIR _setStatus(BoundCodeDt<FlagStatusEnum> theValue) {
        ourStatus = theValue;

        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraClinicalConsentFlagFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * If the field was null, it is replaced by a bound concept that has no coding, not by the
     * clinical-consent default.
     */
    public BoundCodeableConceptDt<FlagCodeValueSet> _getCode() {
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {

        // The id and the contained resources are set before any field, so that the
        // getValueFromObject calls that receive this can see them.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry is treated as a MultiValuedMap keyed by extension URL. The map
        // check fails if more than one value is given for the no-resuscitation URL. When one is
        // given, the first value from the iterator becomes the boolean.
        boolean containsExtensionUrl = valueMap.get("extension") != null;
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensionUrl ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_NORESUSCITATION) : null,
                EXTURL_NORESUSCITATION, 1);
        this.ourNoResuscitation = ValueFromObjectUtil.getValueFromObject(valueMap,
                containsExtensionUrl && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_NORESUSCITATION)
                        ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_NORESUSCITATION)).iterator().next()
                        : null, BooleanDt.class, this);

        // Each remaining field accepts either a single object or a list with at most one element.
        // For example, status given as a one-element list uses element 0, and status given as a
        // plain object is passed through directly.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        boolean containsStatusUrl = valueMap.get(FIELD_STATUS) instanceof List;
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((containsStatusUrl ? ((List<?>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS)),
                FlagStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        boolean containsSubjectUrl = valueMap.get(FIELD_SUBJECT) instanceof List;
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, (containsSubjectUrl ? ((List<?>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT)),
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        boolean containsCodeUrl = valueMap.get(FIELD_CODE) instanceof List;
        this.ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept((containsCodeUrl ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE)),
                FlagCodeValueSet.VALUESET_BINDER);

        // This runs after the known fields have been read, so every extension except the
        // no-resuscitation URL is left to the shared unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_NORESUSCITATION), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // This uses _getSubject because getSubject throws. As a side effect, the subject is
        // created if it was missing.
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        this._getSubject().setReference(id);
    }

    /**
     * The result is a list of string forms of the requested field, to be matched against a search
     * parameter. An unrecognised parameter name yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> searchValues = new ArrayList<>();
        switch(searchParam) {
            case "noResuscitation":
                if ( ourNoResuscitation != null ) searchValues.add(ourNoResuscitation.getValueAsString());
                break;
            case "status":
                if ( ourStatus != null ) searchValues.add(ourStatus.getValue());
                break;
            case "subject":
            case "patient":
                // Both "subject" and "patient" resolve to the same reference value.
                if ( ourSubject != null ) searchValues.add(ourSubject.getReference().getValue());
                break;
            case "code":
                if (ourCode != null) {
                    // Each coding adds "system|code". For example, system "s" with code "c" gives
                    // "s|c". A coding with a null system gives "null|c" and "|c" instead.
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        searchValues.add(system + '|' + coding.getCode());
                        if (system == null) {
                            // a coding without system can also be matched as "|code"
                            searchValues.add('|' + coding.getCode());
                        }
                    }
                }
                break;
            case "_id":
                // The id is added only when it is set. An empty id contributes nothing.
                if (!this.getId().isEmpty()) searchValues.add(this.getId().getValue());
                break;
        }
        // Removes every null, literal "null" and empty string, such as the value of an empty
        // BooleanDt or a reference without a value. Partial strings like "null|code" are not
        // removed.
        searchValues.removeAll(Arrays.asList(null, "null", ""));
        // The list can have several entries only for "code", with one or two per coding.
        return searchValues;
    }

    /**
     * All the inherited Flag accessors from here down throw UnsupportedOperationException. Code
     * that handles this type must use the underscore accessors or the patient-reference methods
     * instead.
     */
    @Override @Deprecated
    public CodeableConceptDt getCategory() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public CodeableConceptDt getCode() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public IdentifierDt addIdentifier() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public IdentifierDt getIdentifierFirstRep() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public PeriodDt getPeriod() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public ResourceReferenceDt getAuthor() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public ResourceReferenceDt getEncounter() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public ResourceReferenceDt getSubject() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public Flag addIdentifier(IdentifierDt theValue) {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public Flag setAuthor(ResourceReferenceDt theValue) {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public Flag setCategory(CodeableConceptDt theValue) {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public Flag setCode(CodeableConceptDt theValue) {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public Flag setEncounter(ResourceReferenceDt theValue) {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public Flag setIdentifier(java.util.List theValue) {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public Flag setPeriod(PeriodDt theValue) {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public Flag setStatus(FlagStatusEnum theValue) {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public Flag setStatus(BoundCodeDt theValue) {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public Flag setSubject(ResourceReferenceDt theValue) {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public BoundCodeDt getStatusElement() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public String getStatus() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override @Deprecated
    public java.util.List getIdentifier() {throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    public CuraClinicalConsentFlag wrap() {
        // Returns a new wrapper built around this resource on each call.
        return new CuraClinicalConsentFlag(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Two separate instances without an id are never equal. An instance is still equal to
        // itself, because the identity check above comes first.
        if ( this.getId().isEmpty() ) return false;
        CuraClinicalConsentFlagFHIR resource = (CuraClinicalConsentFlagFHIR) o;
        return Objects.equals(this.getId(), resource.getId());
    }

    @Override
    public int hashCode() {
        // The hash is based only on the id, which matches equals: instances that are equal share
        // an id and so share a hash.
        return Objects.hashCode(getId());
    }
}
