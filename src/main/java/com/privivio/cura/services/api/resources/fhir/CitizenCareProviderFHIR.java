/*
 * Models a citizen's care provider as a HAPI FHIR DSTU2 Basic resource. Basic's author, created
 * and identifier children are declared with zero cardinality, code and subject are redeclared, and
 * organization and deleted are added as extensions. setValuesFromMap fills every field from a
 * parsed map, in which extensions are looked up by URL in a MultiValuedMap. The lazy underscore
 * getters create empty elements on demand. getFieldValuesForSearchParam turns fields into strings
 * for search matching. Equality and hashing depend only on the resource id.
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

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Care provider affiliated with a given citizen.
 */
@Description(value = "The care provider affiliated with the citizen.")
@ResourceDef(id = CitizenCareProviderFHIR.FHIR_ID, name = CitizenCareProviderFHIR.FHIR_NAME, profile = CitizenCareProviderFHIR.FHIR_PROFILE)
public class CitizenCareProviderFHIR extends Basic implements CuraFhirResource, PatientAware {

    public final static String FHIR_ID = "CitizenCareProvider";
    public final static String FHIR_NAME = "Basic";
    /**
     * The profile URL and both extension URLs are built from FHIR_ID, so changing FHIR_ID changes
     * every URL a serialized resource carries.
     */
    public final static String FHIR_PROFILE = "http://curafhir.dk/p/" + CitizenCareProviderFHIR.FHIR_ID;

    public final static String EXTURL_DELETED = "http://curafhir.dk/x/" + CitizenCareProviderFHIR.FHIR_ID + "/deleted";
    public final static String EXTURL_ORGANIZATION = "http://curafhir.dk/x/" + CitizenCareProviderFHIR.FHIR_ID + "/organization";

    public final static String FIELD_CODE = "code";
    public final static String FIELD_DELETED = "deleted";
    public final static String FIELD_ORGANIZATION = "organization";
    public final static String FIELD_SUBJECT = "subject";

	/**
	 * max and min of zero with REPLACE_PARENT remove Basic's author child from this profile;
	 * created and identifier below are removed the same way.
	 */
	@Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "author")
    @Deprecated
    protected IElement ourAuthor;

	@Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "created")
    @Deprecated
    protected IElement ourCreated;

    /**
     * Mark the care provider as deleted.
     */
    @Description(shortDefinition = "", value = "Mark the care provider as deleted and not visible in CuraPlan.")
    @Child(max = 1, min = 0, name = FIELD_DELETED, type = BooleanDt.class)
    @Extension(url = EXTURL_DELETED, definedLocally = false, isModifier = false)
    protected BooleanDt ourDeleted;

	@Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "identifier")
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * Patient's nominated care provider.
     */
    @Description(shortDefinition = "", value = "Patient's nominated care provider.")
    @Child(max = 1, min = 1, name = FIELD_ORGANIZATION, type = CuraOrganizationFHIR.class)
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourOrganization;

    /**
     * The citizen which is affiliated with the care provider.
     */
    @Description(shortDefinition = "", value = "The citizen which is affiliated with the care provider.")
    @Child(max = 1, min = 1, name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, type = CuraCitizenFHIR.class)
    protected ResourceReferenceDt ourSubject;

    /**
     * Redenote the component type as CodeableConcept
     */
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    @Child(max = 1, min = 1, modifier = true, name = FIELD_CODE, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class)
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    /**
     * Empty only when the inherited Basic content and all four fields declared here are empty; a
     * new field must be added here and to the list on the next override.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourOrganization, ourDeleted, ourCode, ourSubject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Lists the same four fields as isEmpty, so that traversal of child elements sees every
        // field this class adds.
        return ElementUtil.allPopulatedChildElements(theType, ourOrganization, ourDeleted, ourCode, ourSubject);
    }

    /**
     * Creates and keeps an empty reference when none is set, so after this call the field is
     * non-null and callers can fill it in place.
     */
    public ResourceReferenceDt _getOrganization() {
        if (ourOrganization == null) {
            ourOrganization = new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    /**
     * Accepts null, which clears the organization; isEmpty then counts that field as empty.
     */
    public CitizenCareProviderFHIR _setOrganization(ResourceReferenceDt theValue) {
        this.ourOrganization = theValue;
        return this;
    }

    public BooleanDt _getDeleted() {
        if (ourDeleted == null) {
            ourDeleted = new BooleanDt();
        }
        return ourDeleted;
    }

    public CitizenCareProviderFHIR _setDeleted(BooleanDt theValue) {
        this.ourDeleted = theValue;
        return this;
    }

    /**
     * ourCode starts with a coding for this profile, so this fallback only runs after
     * setValuesFromMap or other code has left it null.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Like the other lazy getters, reading the subject through here leaves a non-null, possibly
     * empty, reference behind.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CitizenCareProviderFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first and are read from the map as a whole, not
        // from a named field.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        /* Validate maxSize of extension-fields and set to field. */
        boolean extensionUsed = (valueMap.get("extension") != null);
        // At most one organization extension is allowed; when the map has no "extension" entry,
        // null is passed for validation.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionUsed ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION, 1);
        // Only the first value stored under the organization URL is used; when the URL is absent,
        // null is handed to the converter instead of a value.
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionUsed && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ORGANIZATION)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORGANIZATION).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionUsed ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELETED) : null, EXTURL_DELETED, 1);
        // Same pattern as organization: the size check on the deleted URL runs before the first
        // value is taken.
        ourDeleted = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionUsed && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DELETED)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELETED).iterator().next() : null, BooleanDt.class, this);
        /* The following fields has maxSize and type of their own and are set as is. */
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // code may arrive either as a list, whose first element is used after the size check, or
        // as a single object passed through unchanged.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CODE) instanceof List) ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // subject follows the same list-or-single rule as code.
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_SUBJECT) instanceof List) ? ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // The handled URLs are excluded so they are not added a second time as unknown extensions;
        // any new extension field must be added to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(new String[]{EXTURL_ORGANIZATION, EXTURL_DELETED}), valueMap); // Will add any non-handled extension to default-extensions
    }

    /**
     * Retrieves the reference to the patient associated by this careprovider.
     */
    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so reading the patient reference creates an empty subject when
        // none exists.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt patientId) {
        _getSubject().setReference(patientId);
    }

    /**
     * Builds the string values that a search parameter is compared against; unknown parameter
     * names give an empty list, and null, "null" and "" entries are stripped before return.
     */
    public List<String> getFieldValuesForSearchParam(String paramValue) {
        List<String> paramValues = new ArrayList<>();
        switch (paramValue) {
            case "code":
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String codeSystem = coding.getSystem();
                        // Produces "system|code"; with a null system and code A1 this adds
                        // "null|A1" and also "|A1", and the final removal drops only exact null,
                        // "null" or "" entries, so both remain.
                        paramValues.add(codeSystem + "|" + coding.getCode());
                        if (codeSystem == null)
                            paramValues.add("|" + coding.getCode());
                    }
                }
                break;
            case "organization":
                if (this.ourOrganization != null)
                    paramValues.add(this.ourOrganization.getReference().getValue());
                break;
            // "patient" and "subject" share one branch because this resource keeps the patient in
            // its subject reference.
            case "patient":
            case "subject":
                if (ourSubject != null)
                    paramValues.add(ourSubject.getReference().getValue());
                break;
            case "_id":
                // Skipped for a resource without an id, such as one that has not been assigned one
                // yet.
                if (!getId().isEmpty())
                    paramValues.add(getId().getValue());
                break;
            case "deleted":
                if (this.ourDeleted != null)
                    paramValues.add(this.ourDeleted.getValueAsString());
                break;
            default:
                break;
        }
        /* Safely remove null-values if added as value */
        paramValues.removeAll(Arrays.asList(null, "null", ""));

        return paramValues;
    }

    /**
     * Each inherited Basic accessor from here on throws, covering code, identifier, author,
     * subject and created; callers use the underscore accessors or the patient-reference methods
     * instead.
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

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // Use _getSubject or getPatientReference; this accessor would not see ourSubject because
        // the field is redeclared here.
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

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CitizenCareProvider wrap() {
        // Hands this resource to the CitizenCareProvider wrapper.
        return new CitizenCareProvider(this);
    }

    @Override
    public boolean equals(final Object o) {
        // The identity check must come before the empty-id check so that an instance without an id
        // still equals itself.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Two distinct instances are never equal while this one has no id, even if their contents
        // match.
        if(getId().isEmpty()) {
            return false;
        }
        final CitizenCareProviderFHIR that = (CitizenCareProviderFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, so equal resources hash alike; instances without an id may
        // share a hash while staying unequal.
        return Objects.hashCode(getId());
    }
}
