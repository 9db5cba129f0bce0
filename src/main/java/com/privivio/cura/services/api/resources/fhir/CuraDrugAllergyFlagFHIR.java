/*
 * Represents a drug-allergy flag as a FHIR DSTU2 Flag resource whose elements live in this class's
 * own fields rather than the parent's. Callers read and write those fields through the
 * underscore-prefixed lazy getters and chaining setters, because every overridden parent accessor
 * throws. setValuesFromMap fills the fields from a parsed map, isEmpty and
 * getAllPopulatedChildElementsOfType inspect them, and getFieldValuesForSearchParam turns them
 * into plain strings for search matching. The subject reference doubles as the patient reference,
 * and equality and hashing rest only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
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

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyFlag;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@ResourceDef(name = CuraDrugAllergyFlagFHIR.FHIR_NAME, id = CuraDrugAllergyFlagFHIR.FHIR_ID, profile = CuraDrugAllergyFlagFHIR.FHIR_PROFILE)
@Description(value = "A flag used to indicate whether a drug allergy has been registered on the citizen")
public class CuraDrugAllergyFlagFHIR extends Flag implements CuraFhirResource, PatientAware {

    /**
     * The profile constant is built from this id, so changing FHIR_ID also changes the declared
     * profile.
     */
    public static final String FHIR_ID = "CuraDrugAllergyFlag";
    public static final String FHIR_NAME = "Flag";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    public static final String FIELD_AUTHOR = "author";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_ENCOUNTER = "encounter";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Author is limited to a single reference whose target type is the practitioner or
     * organization resource.
     */
    @Child(name = FIELD_AUTHOR, order = -2, summary = true, max = 1, min = 0, type = {CuraPractitionerFHIR.class, CuraOrganizationFHIR.class})
    @Description(shortDefinition = "who.author", value = "The person, organization or device that created the flag")
    protected ResourceReferenceDt ourAuthor;

    @Child(name = FIELD_CATEGORY, order = -2, summary = true, max = 1, min = 0, type = CodeableConceptDt.class)
    @Description(shortDefinition = "class", value = "Allows an flag to be divided into different categories like clinical, administrative etc. Intended to be used as a means of filtering which flags are displayed to particular user or in a given context.")
    protected CodeableConceptDt ourCategory;

    /**
     * min = 1 makes code a required element; its codings are bound to FlagCodeValueSet through the
     * binder used in _getCode and setValuesFromMap.
     */
    @Child(name = FIELD_CODE, order = -2, summary = true, max = 1, min = 1, type = CodeableConceptDt.class)
    @Description(shortDefinition = "what", value = "The coded value or textual component of the flag to display to the user")
    protected BoundCodeableConceptDt<FlagCodeValueSet> ourCode;

    @Child(name = FIELD_ENCOUNTER, order = -2, summary = true, max = 1, min = 0, type = {CuraEncounterFHIR.class})
    @Description(shortDefinition = "context", value = "This alert is only relevant during the encounter")
    protected ResourceReferenceDt ourEncounter;

    /**
     * The only repeating element; it is filled from a whole list in setValuesFromMap rather than
     * from a single value.
     */
    @Child(name = FIELD_IDENTIFIER, order = -2, summary = true, max = Child.MAX_UNLIMITED, min = 0, type = {IdentifierDt.class})
    @Description(shortDefinition = "id", value = "Identifier assigned to the flag for external use (outside the FHIR environment)")
    protected List<IdentifierDt> ourIdentifier;

    @Child(name = FIELD_PERIOD, order = -2, summary = true, max = 1, min = 0, type = {PeriodDt.class})
    @Description(shortDefinition = "context", value = "The period of time from the activation of the flag to inactivation of the flag. If the flag is active, the end of the period should be unspecified.")
    protected PeriodDt ourPeriod;

    /**
     * Status is marked as a modifier and required, and its code is bound to FlagStatusEnum.
     */
    @Child(name = FIELD_STATUS, order = -2, summary = true, modifier = true, max = 1, min = 1, type = CodeDt.class)
    @Description(shortDefinition = "status", value = "Supports basic workflow")
    protected BoundCodeDt<FlagStatusEnum> ourStatus;

    /**
     * Subject is required and typed to the citizen resource; it also stores the value behind
     * getPatientReference and setPatientReference.
     */
    @Child(name = FIELD_SUBJECT, order = -2, summary = true, max = 1, min = 1, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "who.focus", value = "The patient, location, group , organization , or practitioner this is about record this flag is associated with")
    protected ResourceReferenceDt ourSubject;

    @Override
    public boolean isEmpty() {
        // True only when the parent's own elements and every field declared here are empty, so a
        // flag with just a status set counts as non-empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier, ourCategory, ourStatus, ourPeriod, ourSubject, ourEncounter,
                ourAuthor, ourCode);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Looks only at this class's fields and does not ask the parent for its children, so
        // anything stored in the parent's own element fields is not returned.
        return ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourCategory, ourStatus, ourPeriod, ourSubject, ourEncounter,
                ourAuthor, ourCode);
    }

    /**
     * Each _get method creates and stores an empty value on first use, so callers can edit the
     * returned object in place; as a result, merely calling a getter makes the field non-null, and
     * the null checks in getFieldValuesForSearchParam then pass over an empty element.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (this.ourIdentifier == null) {
            this.ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     * Each _set method stores the given object directly and returns this for chaining; setting
     * null clears the field, and the next _get call recreates an empty one.
     */
    public CuraDrugAllergyFlagFHIR _setIdentifier(final List<IdentifierDt> theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    public CodeableConceptDt _getCategory() {
        if (this.ourCategory == null) {
            this.ourCategory = new CodeableConceptDt();
        }
        return ourCategory;
    }

    public CuraDrugAllergyFlagFHIR _setCategory(final CodeableConceptDt theValue) {
        this.ourCategory = theValue;
        return this;
    }

    public BoundCodeDt<FlagStatusEnum> _getStatus() {
        if (this.ourStatus == null) {
            // The FlagStatusEnum binder ties the code to that enum's value set.
            this.ourStatus = new BoundCodeDt<>(FlagStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraDrugAllergyFlagFHIR _setStatus(final BoundCodeDt<FlagStatusEnum> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    public PeriodDt _getPeriod() {
        if (this.ourPeriod == null) {
            this.ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    public CuraDrugAllergyFlagFHIR _setPeriod(final PeriodDt theValue) {
        this.ourPeriod = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (this.ourSubject == null) {
            this.ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraDrugAllergyFlagFHIR _setSubject(final ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    public ResourceReferenceDt _getEncounter() {
        if (this.ourEncounter == null) {
            this.ourEncounter = new ResourceReferenceDt();
        }
        return ourEncounter;
    }

    public CuraDrugAllergyFlagFHIR _setEncounter(final ResourceReferenceDt theValue) {
        this.ourEncounter = theValue;
        return this;
    }

    public ResourceReferenceDt _getAuthor() {
        if (this.ourAuthor == null) {
            this.ourAuthor = new ResourceReferenceDt();
        }
        return ourAuthor;
    }

    public CuraDrugAllergyFlagFHIR _setAuthor(final ResourceReferenceDt theValue) {
        this.ourAuthor = theValue;
        return this;
    }

    public BoundCodeableConceptDt<FlagCodeValueSet> _getCode() {
        if (this.ourCode == null) {
            // Created with the FlagCodeValueSet binder so codings read back through this field
            // stay bound to that value set.
            this.ourCode = new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    public CuraDrugAllergyFlagFHIR _setCode(final BoundCodeableConceptDt<FlagCodeValueSet> theValue) {
        this.ourCode = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(final Map<String, Object> theMap) {
        // Id and contained resources are set first, before any element that may refer to them is
        // read.
        this.setId(ValueFromObjectUtil.getIdFromObject(theMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained")));

        theMap.get("extension");

        // The full identifier value is passed through, and this resource is handed over as
        // context, as it is for the other complex elements.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theMap, theMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Every single-valued element follows the same two steps: check that a list value has at
        // most one entry, then take its first entry or use the raw value when it is not a list;
        // for example {"status": ["active"]} and {"status": "active"} both yield status active. An
        // empty list reaches get(0), which throws IndexOutOfBoundsException unless the size check
        // rejects it first.
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_CATEGORY), FIELD_CATEGORY, 1);
        this.ourCategory = ValueFromObjectUtil.getValueFromObject(theMap,
                theMap.get(FIELD_CATEGORY) instanceof List ? ((List<?>) theMap.get(FIELD_CATEGORY)).get(0)
                        : theMap.get(FIELD_CATEGORY),
                CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status goes through the bound-code helper with the FlagStatusEnum binder instead of the
        // generic object helper, so its value is tied to that enum's value set.
        this.ourStatus = ValueFromObjectUtil
                .getValueFromObjectInBoundCode(theMap.get(FIELD_STATUS) instanceof List ? ((List<?>) theMap.get(FIELD_STATUS)).get(0)
                        : theMap.get(FIELD_STATUS), FlagStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_PERIOD), FIELD_PERIOD, 1);
        this.ourPeriod = ValueFromObjectUtil.getValueFromObject(theMap,
                theMap.get(FIELD_PERIOD) instanceof List ? ((List<?>) theMap.get(FIELD_PERIOD)).get(0)
                        : theMap.get(FIELD_PERIOD),
                PeriodDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(theMap,
                theMap.get(FIELD_SUBJECT) instanceof List ? ((List<?>) theMap.get(FIELD_SUBJECT)).get(0) : theMap.get(FIELD_SUBJECT),
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_ENCOUNTER), FIELD_ENCOUNTER, 1);
        this.ourEncounter = ValueFromObjectUtil.getValueFromObject(theMap,
                theMap.get(FIELD_ENCOUNTER) instanceof List ? ((List<?>) theMap.get(FIELD_ENCOUNTER)).get(0)
                        : theMap.get(FIELD_ENCOUNTER),
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_AUTHOR), FIELD_AUTHOR, 1);
        this.ourAuthor = ValueFromObjectUtil.getValueFromObject(theMap,
                theMap.get(FIELD_AUTHOR) instanceof List ? ((List<?>) theMap.get(FIELD_AUTHOR)).get(0) : theMap.get(FIELD_AUTHOR),
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_CODE), FIELD_CODE, 1);
        // Code uses the bound-codeable-concept helper with the FlagCodeValueSet binder, matching
        // how _getCode creates the field.
        this.ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
                theMap.get(FIELD_CODE) instanceof List ? ((List<?>) theMap.get(FIELD_CODE)).get(0) : theMap.get(FIELD_CODE),
                FlagCodeValueSet.VALUESET_BINDER);

        // Runs last, after all known elements are in place, and receives this resource both as the
        // target and as the second argument, along with an empty list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.EMPTY_LIST, theMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so reading the patient reference on a flag without a subject
        // leaves an empty subject stored.
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(final IdDt theId) {
        // Creates the subject first if missing, then overwrites only its reference, keeping any
        // other content of an existing subject.
        this._getSubject().setReference(theId);
    }

    /**
     * Returns every string value of the named search parameter; unknown names fall to default and
     * yield an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String theSearchParamFieldName) {
        final List<String> results = new ArrayList<>();
        switch (theSearchParamFieldName) {
        case "_id":
            // Adds the id only when it is non-empty.
            if (!this.getId().isEmpty()) {
                results.add(this.getId().getValue());
            }
            break;
        case "category":
            if (ourCategory != null) {
                // Token values take the form system|code; when a coding has no system, Java string
                // concatenation yields "null|X" for code X, and "|X" is added as well, so the
                // result holds both ["null|X", "|X"].
                for (final CodingDt coding : ourCategory.getCoding()) {
                    final String system = coding.getSystem();
                    results.add(system + "|" + coding.getCode());
                    if (system == null) {
                        results.add("|" + coding.getCode());
                    }
                }
            }

            break;
        case "code":
            if (ourCode != null) {
                // Same token scheme as category: a coding with system S and code C adds "S|C", and
                // one without a system adds "null|C" and "|C".
                for (final CodingDt coding : ourCode.getCoding()) {
                    final String system = coding.getSystem();
                    results.add(system + "|" + coding.getCode());
                    if (system == null) {
                        results.add("|" + coding.getCode());
                    }
                }
            }
            break;
        case "encounter":
            if (ourEncounter != null) {
                // A present encounter whose reference has no value adds null, which the final
                // removeAll then drops.
                results.add(ourEncounter.getReference().getValue());
            }
            break;
        case "author":
            if (ourAuthor != null) {
                results.add(ourAuthor.getReference().getValue());
            }
            break;
        case "identifier":
            if (ourIdentifier != null) {
                for (final IdentifierDt identifierDt : ourIdentifier) {
                    // Identifiers are always added as system|value with no extra system-less form,
                    // so a missing system shows up as "null|" plus the value.
                    results.add(identifierDt.getSystem() + "|" + identifierDt.getValue());
                }
            }
            break;
        case "period.start":
            if (ourPeriod != null) {
                results.add(ourPeriod.getStartElement().getValueAsString());
            }
            break;
        case "period.end":
            if (ourPeriod != null) {
                results.add(ourPeriod.getEndElement().getValueAsString());
            }
            break;
        case "period":
            if (ourPeriod != null) {
                // Combines both ends into one start|end string; period.start and period.end report
                // each end on its own.
                results.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
            }
            break;
        // patient and subject are aliases, both answered from the subject reference.
        case "patient":
        case "subject":
            if (ourSubject != null) {
                results.add(ourSubject.getReference().getValue());
            }
            break;
        case "status":
            if (ourStatus != null) {
                results.add(ourStatus.getValue());
            }
            break;
        default:
            break;
        }
        // Drops every occurrence of null, the literal "null" and the empty string; compound
        // strings such as "null|X" are not exact matches and remain.
        results.removeAll(Arrays.asList(null, "null", ""));
        return results;
    }

    /**
     * From here on, each inherited Flag getter and setter throws UnsupportedOperationException, so
     * the parent's own element fields can't be read or set through them and the
     * underscore-prefixed methods are the only access to the data that isEmpty, parsing and search
     * use.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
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

    /**
     * The setters return the parent Flag type, but like the getters they always throw instead of
     * storing anything.
     */
    @Deprecated
    @Override
    public Flag addIdentifier(final IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Flag setAuthor(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Flag setCategory(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Flag setCode(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Flag setEncounter(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Flag setIdentifier(final List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Flag setPeriod(final PeriodDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Flag setStatus(final FlagStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Flag setStatus(final BoundCodeDt<FlagStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Flag setSubject(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The status getters throw as well; use _getStatus to reach the bound code.
     */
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

    /**
     * Wraps this same instance in a new CuraDrugAllergyFlag wrapper on each call.
     */
    @Override
    public CuraDrugAllergyFlag wrap() {
        return new CuraDrugAllergyFlag(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact runtime class must match, so a subclass instance is never equal to this one; a
        // flag with an empty id equals only itself, even when compared with another flag whose id
        // is also empty.
        if (o == null || getClass() != o.getClass() || getId().isEmpty())
            return false;
        final CuraDrugAllergyFlagFHIR that = (CuraDrugAllergyFlagFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id only, consistent with equals; because the id can change, changing it while
        // the flag sits in a hash-based collection leaves it in the wrong bucket.
        return Objects.hashCode(getId());
    }
}
