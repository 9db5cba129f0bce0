/*
 * Models a link between a citizen's rehabilitation plan and another resource (a granted procedure
 * request or a care plan) as a custom FHIR DSTU2 Basic resource, with a required active flag. The
 * plan, related resource and active flag are carried as extensions, while code and subject replace
 * the parent's own children. setValuesFromMap fills the children from a parsed map, and
 * getFieldValuesForSearchParam turns them back into strings for search matching. The inherited
 * Basic accessors for code, subject, identifier, author and created all throw, so callers must use
 * the underscore-prefixed accessors or the patient-reference methods. Equality and hashing depend
 * only on the resource id.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.RehabilitationPlanMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

/**
 * This class follows the {@link Basic} FHIR resource type
 */
@ResourceDef(id = RehabilitationPlanMappingFHIR.FHIR_ID, name = RehabilitationPlanMappingFHIR.FHIR_NAME, profile = RehabilitationPlanMappingFHIR.FHIR_PROFILE)
@Description(value = "An object that holds the relation between a Rehabilitation Plan and another resource, ie. activity/pathway")
public class RehabilitationPlanMappingFHIR extends Basic implements CuraFhirResource, PatientAware {

    /**
     * Resource id used in the ResourceDef annotation and as the last path segment of the profile
     * URL.
     */
    public static final String FHIR_ID = "RehabilitationPlanMapping";

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * Given as the ResourceDef name, so the resource carries the type name Basic rather than its
     * own id.
     */
    public static final String FHIR_NAME = "Basic";

    public static final String EXTURL_ISACTIVE = "http://curafhir.dk/x/RehabilitationPlanMapping/isActive";
    public static final String EXTURL_REHABILITATIONPLAN = "http://curafhir.dk/x/RehabilitationPlanMapping/rehabilitationPlan";
    public static final String EXTURL_RELATESTO = "http://curafhir.dk/x/RehabilitationPlanMapping/relatesTo";

    /**
     * Each name is used both as a key in the incoming value map and as a search parameter name in
     * getFieldValuesForSearchParam.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_REHABILITATIONPLAN = "rehabilitationPlan";
    public static final String FIELD_RELATESTO = "relatesTo";
    public static final String FIELD_ISACTIVE = "isActive";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Identifies the citizen; replaces the subject property of the parent resource.
     */
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "", value = "Identifies the citizen for whom the rehabilitation plan mapping is done.")
    protected ResourceReferenceDt ourSubject;

    /**
     * The basic code for the Rehabilitation Plan mapping.
     */
    @Child(name = FIELD_CODE, modifier = true, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CodeableConceptDt.class})
    @Description(
            shortDefinition = "",
            value = "Identifies the 'type' of resource - equivalent to the resource name for other resources."
    )
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "rehabilitationPlanMapping");

    /**
     * Identifies the Rehabilitation Plan.
     */
    @Child(name = FIELD_REHABILITATIONPLAN, min = 1, max = 1, type = {CuraRehabilitationPlanFHIR.class})
    @Extension(url = "http://curafhir.dk/x/" + FHIR_ID + "/rehabilitationPlan", definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "Identifies the rehabilitation plan of this mapping."
    )
    protected ResourceReferenceDt ourRehabilitationPlan;

    /**
     * Identifies the resource that RehabilitationPlanMapping is mapped to.
     */
    @Child(name = FIELD_RELATESTO, min = 1, max = 1, type = {CuraGrantedProcedureRequestFHIR.class, CuraCarePlanFHIR.class})
    @Extension(url = "http://curafhir.dk/x/" + FHIR_ID + "/relatesTo", definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "Identifies the resource the rehabilitation plan is mapped to activity/pathway."
    )
    protected ResourceReferenceDt ourRelatesTo;

    /**
     * Contains a value to indicate if the mapping is active.
     */
    @Child(name = FIELD_ISACTIVE, min = 1, max = 1, type = {BooleanDt.class})
    @Extension(url = "http://curafhir.dk/x/" + FHIR_ID + "/isActive", definedLocally = false, isModifier = false)
    @Description(
            shortDefinition = "",
            value = "Marks the mapping as active or inactive."
    )
    protected BooleanDt ourIsActive;

    /**
     * This field is not in use
     */
    @Deprecated
    @Child(name = "identifier", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourIdentifier;

    /**
     * This field is not in use
     */
    @Deprecated
    @Child(name = "created", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourCreated;

    /**
     * This field is not in use
     */
    @Deprecated
    @Child(name = "author", order = Child.REPLACE_PARENT, max = 0, min = 0)
    protected IElement ourAuthor;

    /**
     * True only when both the inherited Basic children and all five children declared here are
     * empty; ourCode starts with a coding, so a freshly built instance is not empty until that
     * code is cleared.
     */
    @Override
    public boolean isEmpty() {
        return
                super.isEmpty() &&
                        ElementUtil.isEmpty(
                                ourRehabilitationPlan, ourRelatesTo, ourIsActive, ourCode, ourSubject
                        );
    }

    /**
     * Collects matches only from the five children declared here, not from the inherited Basic
     * children.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourRehabilitationPlan, ourRelatesTo, ourIsActive, ourCode, ourSubject);
    }

    /**
     * Creates an empty reference on first access so callers can chain calls; afterwards the field
     * is non-null, so the null checks in getFieldValuesForSearchParam pass and read that empty
     * reference.
     */
    public ResourceReferenceDt _getRehabilitationPlan() {
        if (ourRehabilitationPlan == null) {
            ourRehabilitationPlan = new ResourceReferenceDt();
        }
        return ourRehabilitationPlan;
    }

    /**
     * Fluent setter returning this; passing null clears the plan, and the next
     * _getRehabilitationPlan call then creates a fresh empty reference.
     */
    public RehabilitationPlanMappingFHIR _setRehabilitationPlan(final ResourceReferenceDt theValue) {
        this.ourRehabilitationPlan = theValue;
        return this;
    }

    public ResourceReferenceDt _getRelatesTo() {
        if (ourRelatesTo == null) {
            ourRelatesTo = new ResourceReferenceDt();
        }
        return ourRelatesTo;
    }

    public RehabilitationPlanMappingFHIR _setRelatesTo(final ResourceReferenceDt theValue) {
        this.ourRelatesTo = theValue;
        return this;
    }

    /**
     * Same lazy creation as the other getters; a new BooleanDt holds no value until one is set.
     */
    public BooleanDt _getIsActive() {
        if (ourIsActive == null) {
            ourIsActive = new BooleanDt();
        }
        return ourIsActive;
    }

    public RehabilitationPlanMappingFHIR _setIsActive(final BooleanDt theValue) {
        this.ourIsActive = theValue;
        return this;
    }

    /**
     * There is no matching setter, so outside construction the code is replaced only by
     * setValuesFromMap.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public RehabilitationPlanMappingFHIR _setSubject(final ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    /**
     * Overwrites every child from the map, so keys missing from the map leave the matching child
     * as getValueFromObject returns it for a null input.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        setId(getIdFromObject(valueMap));
        setContained(createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry, when present, is cast to a MultiValuedMap keyed by extension URL.
        final boolean isMapExtension = valueMap.get("extension") != null;

        // Checks that at most one value exists for the plan extension before its first value is
        // taken; with no extension map, null is passed.
        validateMaxSizeOfList(isMapExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REHABILITATIONPLAN) : null, EXTURL_REHABILITATIONPLAN, 1);
        // The values for the URL are cast to List, so the multi-valued map must be list-backed;
        // when the URL is absent, null is handed to getValueFromObject.
        ourRehabilitationPlan = getValueFromObject(valueMap, isMapExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REHABILITATIONPLAN) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REHABILITATIONPLAN)).iterator().next() : null, ResourceReferenceDt.class, this);

        validateMaxSizeOfList(isMapExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELATESTO) : null, EXTURL_RELATESTO, 1);
        // Same limit-then-take-first pattern as for the rehabilitation plan, for the related
        // resource.
        ourRelatesTo = getValueFromObject(valueMap, isMapExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RELATESTO) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELATESTO)).iterator().next() : null, ResourceReferenceDt.class, this);

        validateMaxSizeOfList(isMapExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISACTIVE) : null, EXTURL_ISACTIVE, 1);
        // Same pattern again; the single value is converted into a BooleanDt.
        ourIsActive = getValueFromObject(valueMap, isMapExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ISACTIVE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISACTIVE)).iterator().next() : null, BooleanDt.class, this);

        // Code may arrive either as a single object or as a list; a list is first limited to one
        // element.
        validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // For a list the element at index 0 is used, otherwise the raw value is passed through.
        ourCode = getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

        validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // Same single-or-list handling as code, converted into the subject reference.
        ourSubject = getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Any extension whose URL is not one of the three known URLs is passed on to
        // handleUnknownExtensions.
        handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_REHABILITATIONPLAN,
                EXTURL_RELATESTO,
                EXTURL_ISACTIVE
        ), valueMap);
    }

    /**
     * Goes through _getSubject, so reading the patient reference creates an empty subject when
     * none exists.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Returns the string values a search parameter should match against; an unrecognized parameter
     * name falls through the switch and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> result = new ArrayList<>();

        switch (searchParam) {
            case FIELD_RELATESTO:
                if (ourRelatesTo != null) {
                    // Uses the reference's string value, which may be null for an empty reference
                    // and is then dropped at the end.
                    result.add(ourRelatesTo.getReference().getValue());
                }
                break;

            case FIELD_REHABILITATIONPLAN:
                if (ourRehabilitationPlan != null) {
                    result.add(ourRehabilitationPlan.getReference().getValue());
                }
                break;

            case FIELD_ISACTIVE:
                if (ourIsActive != null) {
                    // Adds the flag's text form, such as "true" or "false".
                    result.add(ourIsActive.getValueAsString());
                }
                break;

            case FIELD_CODE:
                if (ourCode != null) {
                    for (final CodingDt coding : ourCode.getCoding()) {
                        final String system = coding.getSystem();

                        // A null system is concatenated as the text "null", so a coding with no
                        // system and code "x" adds "null|x" here and "|x" below; the "null|x"
                        // entry is kept, since the cleanup only drops values exactly equal to
                        // "null".
                        result.add(system + "|" + coding.getCode());
                        if (system == null) {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            case "_id":
                // Only a non-empty id contributes a value.
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;

            // "patient" is accepted as an alias of subject and matches against the same citizen
            // reference.
            case "patient":
            case FIELD_SUBJECT:
                if (ourSubject != null) {
                    result.add(ourSubject.getReference().getValue());
                }
                break;
        }
        // Removes every occurrence of null, the literal "null" and the empty string, so callers
        // never see blank values.
        result.removeAll(Arrays.asList(null, "null", ""));

        return result;
    }

    /**
     * Each inherited Basic accessor from here on is disabled by throwing
     * UnsupportedOperationException; the code is read through _getCode instead.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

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
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The subject is read through _getSubject or getPatientReference instead.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic addIdentifier(final IdentifierDt identifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setAuthor(final ResourceReferenceDt author) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCode(final CodeableConceptDt code) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The created date has no replacement here; its child is declared with max 0.
     */
    @Deprecated
    @Override
    public Basic setCreated(final DateDt created) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(final Date created, final TemporalPrecisionEnum precision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(final Date created) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifiers are likewise disabled, matching the identifier child declared with max 0.
     */
    @Deprecated
    @Override
    public Basic setIdentifier(final List identifiers) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setSubject(final ResourceReferenceDt subject) {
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

    /**
     * Wraps this same instance in the RehabilitationPlanMapping wrapper type.
     */
    @Override
    public RehabilitationPlanMapping wrap() {
        return new RehabilitationPlanMapping(this);
    }

    /**
     * Two distinct instances are equal only when they have the same class and the same non-empty
     * id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // An instance without an id equals only itself, even when all its other children match.
        if (getId().isEmpty()) return false;
        RehabilitationPlanMappingFHIR that = (RehabilitationPlanMappingFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Consistent with equals because equal instances must share an id; instances without an id may
     * share a hash code while still being unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
