/*
 * Models a request decision recommendation as a HAPI FHIR DSTU2 Basic resource whose own fields
 * travel as extensions keyed by the EXTURL_ constants, plus a code and a subject that replace
 * Basic's elements. setValuesFromMap fills every field from a parsed map, where the extension
 * values sit in a MultiValuedMap under the "extension" key. getFieldValuesForSearchParam turns
 * those fields back into strings for search matching. The underscore getters create fields on
 * first access, and the inherited Basic accessors throw, so callers must go through the underscore
 * accessors. Equality and hashing rest on the resource id alone.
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
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecisionRecommendation;
import com.privivio.cura.services.api.valuesets.RequestDecisionRecommendationStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The ResourceDef annotation binds this class to the Basic resource type under the id and profile
 * held in the constants below, so parsing and encoding use these field definitions instead of
 * Basic's.
 */
@Description(value = "An object holding a decision recomendation information for the request. The decision will typically recommend a request activity proposal in its description but does not have to.")
@ResourceDef(name = "Basic", id = "CuraRequestDecisionRecommendation", profile = CuraRequestDecisionRecommendationFHIR.FHIR_PROFILE)
public class CuraRequestDecisionRecommendationFHIR extends Basic implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CuraRequestDecisionRecommendation";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequestDecisionRecommendation";

    /**
     * Each URL appears both in a field's Extension annotation and in the lookups in
     * setValuesFromMap, so the two must stay identical or the field will not round-trip.
     */
    public static final String EXTURL_CASE = "http://curafhir.dk/x/CuraRequestDecisionRecommendation/case";
    public static final String EXTURL_CONCLUSION = "http://curafhir.dk/x/CuraRequestDecisionRecommendation/conclusion";
    public static final String EXTURL_CREATIONDATE = "http://curafhir.dk/x/CuraRequestDecisionRecommendation/creationDate";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraRequestDecisionRecommendation/description";
    public static final String EXTURL_INITIATIVEGOAL = "http://curafhir.dk/x/CuraRequestDecisionRecommendation/initiativeGoal";
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraRequestDecisionRecommendation/status";

    /**
     * These names double as the search parameter keys matched in getFieldValuesForSearchParam, and
     * as the Child names of the fields below.
     */
    public static final String FIELD_CASE = "case";
    public static final String FIELD_CONCLUSION = "conclusion";
    public static final String FIELD_CREATIONDATE = "creationDate";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_INITIATIVEGOAL = "initiativeGoal";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_CODE = "code";

    /**
     * REPLACE_PARENT swaps out Basic's own code element, and the default value builds a coding
     * with the system shown and FHIR_ID as its code. setValuesFromMap later replaces it with
     * whatever the map yields.
     */
    @Child(modifier = true, name = "code", order = Child.REPLACE_PARENT, min = 1, max = 1, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);
    // FIELD: case
    @Child(name = "case", min = 1, max = 1, type = CuraCaseFHIR.class)
    @Description(value = "The case that this request decision recommendation is created for.")
    @Extension(url = EXTURL_CASE, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourCase;
    // FIELD: description
    @Child(name = "description", min = 0, max = 1, type = StringDt.class)
    @Description(value = "Human-readable description for this decision recommendation")
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    protected StringDt ourDescription;
    // FIELD: conclusion
    @Child(name = "conclusion", min = 0, max = 1, type = StringDt.class)
    @Description(value = "A conclusion for the specific request decision recommendation.")
    @Extension(url = EXTURL_CONCLUSION, definedLocally = false, isModifier = false)
    protected StringDt ourConclusion;
    // FIELD: creationDate
    @Child(name = "creationDate", min = 1, max = 1, type = DateTimeDt.class)
    @Description(value = "The time at which all considered data regarding this decision was valid.")
    @Extension(url = EXTURL_CREATIONDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourCreationDate;
    // FIELD: status
    @Child(name = "status", min = 1, max = 1, type = CodeDt.class)
    @Description(value = "The status of the request decision recommendation task.")
    @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
    protected BoundCodeDt<RequestDecisionRecommendationStatusValueSet> ourStatus;
    // FIELD: initiativeGoal
    @Child(name = "initiativeGoal", min = 0, max = Child.MAX_UNLIMITED, type = CuraInitiativeGoalFHIR.class)
    @Description(value = "The objective for the initiative goal")
    @Extension(url = EXTURL_INITIATIVEGOAL, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourInitiativeGoal;
    // FIELD: subject
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 1, max = 1, type = CuraCitizenFHIR.class)
    @Description(value = "Identifies the patient, group or organization for whom the goal is being established.")
    protected ResourceReferenceDt ourSubject;

    // Inherited 'Basic' elements that are disabled for this resource
    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;
    /**
     * A maximum of 0 together with REPLACE_PARENT blanks out these inherited Basic elements, so
     * they can never be populated on this profile.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * The resource counts as empty only if both the Basic base and every custom field hold no
     * content. Because ourCode starts with a coding, a freshly built instance is not empty until
     * that code is cleared.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(
                ourCase, ourDescription, ourConclusion, ourCreationDate, ourStatus, ourInitiativeGoal, ourCode, ourSubject);
    }

    /**
     * Only this class's own fields are searched, not those of the Basic base, and a field that is
     * null or empty contributes nothing.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCase, ourDescription, ourConclusion, ourCreationDate, ourStatus, ourInitiativeGoal, ourCode, ourSubject);
    }

    /**
     * Like the other underscore getters, this stores a new empty element when the field is null,
     * so callers can edit the returned object in place. The catch is that calling a getter leaves
     * the field non-null even if nothing is ever set on it.
     */
    public ResourceReferenceDt _getCase() {
        if (ourCase == null) {
            ourCase = new ResourceReferenceDt();
        }
        return ourCase;
    }

    /**
     * The setters assign the value as given, null included, and return this so calls can be
     * chained.
     */
    public CuraRequestDecisionRecommendationFHIR _setCase(ResourceReferenceDt theValue) {
        this.ourCase = theValue;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraRequestDecisionRecommendationFHIR _setDescription(StringDt theValue) {
        this.ourDescription = theValue;
        return this;
    }

    public StringDt _getConclusion() {
        if (ourConclusion == null) {
            ourConclusion = new StringDt();
        }
        return ourConclusion;
    }

    public CuraRequestDecisionRecommendationFHIR _setConclusion(StringDt theValue) {
        this.ourConclusion = theValue;
        return this;
    }

    public DateTimeDt _getCreationDate() {
        if (ourCreationDate == null) {
            ourCreationDate = new DateTimeDt();
        }
        return ourCreationDate;
    }

    public CuraRequestDecisionRecommendationFHIR _setCreationDate(DateTimeDt theValue) {
        this.ourCreationDate = theValue;
        return this;
    }

    /**
     * A lazily created status is bound to the value set binder, so its code values are read and
     * written through RequestDecisionRecommendationStatusValueSet.
     */
    public BoundCodeDt<RequestDecisionRecommendationStatusValueSet> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(RequestDecisionRecommendationStatusValueSet.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraRequestDecisionRecommendationFHIR _setStatus(BoundCodeDt<RequestDecisionRecommendationStatusValueSet> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    /**
     * The list returned is the live field, so adding references to it changes the resource
     * directly.
     */
    public List<ResourceReferenceDt> _getInitiativeGoal() {
        if (ourInitiativeGoal == null) {
            ourInitiativeGoal = new ArrayList<>();
        }
        return ourInitiativeGoal;
    }

    public CuraRequestDecisionRecommendationFHIR _setInitiativeGoal(List<ResourceReferenceDt> theValue) {
        this.ourInitiativeGoal = theValue;
        return this;
    }

    /**
     * There is no matching setter for code; outside this getter, the field is only replaced by
     * setValuesFromMap.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Both getPatientReference and setPatientReference reach the subject through this getter, so
     * either call creates an empty subject when none exists.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraRequestDecisionRecommendationFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    /**
     * The steps run in a fixed order: first the id and contained resources, then the six
     * extension-backed fields, then the top-level code and subject, and last any leftover
     * extensions. When "extension" is absent, every extension-backed field is read from null.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        boolean containsExtensionsField = valueMap.get("extension") != null;

        // The collection stored under this URL is checked against a limit of 1, and then only its
        // first element is read through iterator().next(). The same pattern repeats for each
        // single-valued extension field.
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionsField ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CASE) : null, EXTURL_CASE, 1);
        this.ourCase = ValueFromObjectUtil.getValueFromObject(valueMap,
                ((containsExtensionsField && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CASE)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CASE).iterator().next() : null),
                ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionsField ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
                ((containsExtensionsField && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DESCRIPTION)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DESCRIPTION).iterator().next() : null),
                StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionsField ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONCLUSION) : null, EXTURL_CONCLUSION, 1);
        this.ourConclusion = ValueFromObjectUtil.getValueFromObject(valueMap,
                ((containsExtensionsField && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CONCLUSION)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONCLUSION).iterator().next() : null),
                StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionsField ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CREATIONDATE) : null, EXTURL_CREATIONDATE, 1);
        this.ourCreationDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                ((containsExtensionsField && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CREATIONDATE)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CREATIONDATE).iterator().next() : null),
                DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionsField ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
        // Status is read through the bound-code helper with the value set binder, unlike the other
        // fields, which go through getValueFromObject together with the map and this resource.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                ((containsExtensionsField && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STATUS)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUS).iterator().next() : null),
                RequestDecisionRecommendationStatusValueSet.VALUESET_BINDER);

        // The whole collection under the initiative goal URL is passed with no size check, which
        // fits the unlimited maximum on this field.
        this.ourInitiativeGoal = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                ((containsExtensionsField && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_INITIATIVEGOAL)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_INITIATIVEGOAL) : null),
                ResourceReferenceDt.class,
                this);


        // Code and subject are top-level keys rather than extensions. The value may arrive as a
        // single object or as a list; for a list, element 0 is used after the size check against
        // 1.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("code") instanceof List) ? ((List) (valueMap.get("code"))).get(0) : valueMap.get("code")), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("subject") instanceof List) ? ((List) (valueMap.get("subject"))).get(0) : valueMap.get("subject")), ResourceReferenceDt.class, this);

        // The six known URLs are passed so that only the other extension entries are handled here.
        // Any new extension field must be added to this list as well as to the lookups above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this,
                Arrays.asList(
                        EXTURL_CASE, EXTURL_DESCRIPTION, EXTURL_CONCLUSION, EXTURL_CREATIONDATE, EXTURL_STATUS, EXTURL_INITIATIVEGOAL
                ), valueMap);
    }

    /**
     * The patient reference is simply the subject's reference, so reading it on a fresh instance
     * leaves ourSubject as a new empty reference.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt patientReference) {
        this._getSubject().setReference(patientReference);
    }

    /**
     * Returns the string forms of the field named by searchParam, and an empty list for any name
     * not listed. "patient" is an alias for subject, and "_id" returns the full id value.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> results = new ArrayList<>();
        switch (searchParam) {
            // A non-null case whose reference has no value adds null here, which the cleanup at
            // the end then removes.
            case FIELD_CASE:
                if (ourCase != null) {
                    results.add(ourCase.getReference().getValue());
                }
                break;
            case FIELD_CONCLUSION:
                if (ourConclusion != null) {
                    results.add(ourConclusion.toString());
                }
                break;
            // The date is added in its FHIR string form, such as a dateTime text, and not as a
            // Date.
            case FIELD_CREATIONDATE:
                if (ourCreationDate != null) {
                    results.add(ourCreationDate.getValueAsString());
                }
                break;
            case FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    results.add(ourDescription.toString());
                }
                break;
            case FIELD_INITIATIVEGOAL:
                if (ourInitiativeGoal != null) {
                    for (ResourceReferenceDt resourceReferenceDt : ourInitiativeGoal) {
                        results.add(resourceReferenceDt.getReference().getValue());
                    }
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    results.add(ourStatus.getValue());
                }
                break;
            case FIELD_SUBJECT:
            case "patient":
                if (ourSubject != null) {
                    results.add(ourSubject.getReference().getValue());
                }
                break;
            // Each coding yields "system|code". When the system is null, string concatenation
            // produces "null|abc" for the code "abc", so "|abc" is added as well, letting a search
            // without a system still match.
            case FIELD_CODE:
                if (ourCode != null) {
                    for (CodingDt codingDt : ourCode.getCoding()) {
                        String system = codingDt.getSystem();
                        results.add(system + "|" + codingDt.getCode());
                        if (system == null) {
                            results.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            case "_id":
                // The id is added only when it is non-empty, so an unsaved resource produces no
                // "_id" value.
                if (!this.getId().isEmpty()) {
                    results.add(this.getId().getValue());
                }
                break;
        }
        // Strips out null entries, the literal string "null" and empty strings, for example those
        // left by an empty reference. A composite value such as "null|abc" is kept because it is
        // not exactly "null".
        results.removeAll(Arrays.asList(null, "null", ""));
        return results;
    }

    /**
     * The inherited Basic accessors from here on all throw, because their elements are disabled or
     * replaced on this profile. Use _getCode instead of this method.
     */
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
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Subject is held in ourSubject, so use _getSubject, _setSubject or the patient reference
     * methods instead.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The created element is disabled by a maximum of 0, so every created accessor throws.
     */
    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifier is disabled the same way, so this getter throws even when the list would be
     * empty.
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a wrapper built around this same instance rather than a detached copy of its fields.
     */
    @Override
    public CuraRequestDecisionRecommendation wrap() {
        return new CuraRequestDecisionRecommendation(this);
    }

    /**
     * An instance with an empty id equals only itself, through the identity check, even when
     * compared with another instance whose id is also empty. Otherwise two instances of this exact
     * class are equal when their ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if(this.getId().isEmpty()) return false;
        CuraRequestDecisionRecommendationFHIR that = (CuraRequestDecisionRecommendationFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * The hash comes from the id alone, which stays consistent with equals, since instances
     * without an id may share a hash code without being equal.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
