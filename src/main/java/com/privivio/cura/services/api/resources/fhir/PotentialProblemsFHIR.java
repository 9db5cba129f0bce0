/*
 * Models a profile of the FHIR DSTU2 Basic resource that records a citizen's potential problems: a
 * required subject reference, an optional description, a required active flag and an optional area
 * reference, plus a fixed code that marks the type. The HAPI annotations on the fields drive how
 * each value is serialized, with description, active flag and area written as extensions under
 * their own URLs. setValuesFromMap fills the fields from a generic parsed map, and
 * getFieldValuesForSearchParam turns them back into strings for search matching. The inherited
 * Basic accessors for code, subject, author, created and identifier all throw, so callers must use
 * the underscore-prefixed accessors. Equality and hashing depend only on the resource id.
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
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class as a Basic resource with its own id and profile, so HAPI can pick this class
 * when a resource declares that profile.
 */
@ResourceDef(name = PotentialProblemsFHIR.FHIR_NAME, id = PotentialProblemsFHIR.FHIR_ID, profile = PotentialProblemsFHIR.FHIR_PROFILE)
@Description(value = "An object used for holding potential problems of a health condition")
public class PotentialProblemsFHIR extends Basic implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "PotentialProblems";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/PotentialProblems";
    /**
     * The FIELD_ names serve two purposes: they are the keys read from the value map in
     * setValuesFromMap, and they are the search parameter names matched in
     * getFieldValuesForSearchParam.
     */
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Each EXTURL_ constant keys one entry of the "extension" multimap and is also passed as a
     * known extension to handleUnknownExtensions.
     */
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/PotentialProblems/description";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String EXTURL_ISACTIVE = "http://curafhir.dk/x/PotentialProblems/isActive";
    public static final String FIELD_ISACTIVE = "isActive";
    public static final String EXTURL_AREA = "http://curafhir.dk/x/PotentialProblems/area";
    public static final String FIELD_AREA = "area";
    public static final String FIELD_CODE = "code";

    /**
     * REPLACE_PARENT makes this field stand in for Basic's own subject element, and the declared
     * type limits the target to citizen resources; min and max of 1 make it a required single
     * value.
     */
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, min = 1, max = 1, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "",value = "Indicates the citizen who the potential problem is associated with")
    protected ResourceReferenceDt ourSubject;

    @Child(name = FIELD_DESCRIPTION, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",value = "A description of the potential problems")
    protected StringDt ourDescription;

    /**
     * Required (min 1), unlike description and area, even though it is carried as an extension.
     */
    @Child(name = FIELD_ISACTIVE, type = BooleanDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_ISACTIVE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",value = "Indicates if the potential problems are active")
    protected BooleanDt ourIsActive;

    /**
     * The area reference may only point at a health condition group resource.
     */
    @Child(name = FIELD_AREA, min = 0, max = 1, type = CuraHealthConditionGroupFHIR.class)
    @Extension(url = EXTURL_AREA, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",value = "Indicates the area that the potential problem is associated with")
    protected ResourceReferenceDt ourArea;

    //Replaces Basic.code with a fixed coding identifying this profile
    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources." )
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    //Fields inherited from Basic that are removed from this profile
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * A max of 0 removes the inherited element from the profile, and nothing in this class assigns
     * the field.
     */
    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * True only if Basic's own content and all five profile fields are empty. Because ourCode
     * starts with a coding, a freshly constructed instance is not empty until ourCode is cleared
     * or replaced.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourDescription, ourIsActive, ourArea, ourCode, ourSubject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Looks only at the five profile fields, not at Basic's inherited children.
        return ElementUtil.allPopulatedChildElements(theType, ourDescription, ourIsActive, ourArea, ourCode, ourSubject);
    }

    /**
     * Lazy getter that never returns null. Calling it leaves the field non-null, though, so the
     * null checks in getFieldValuesForSearchParam will no longer skip that field.
     */
    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    /**
     * Accepts null, which clears the field, and returns this so calls can be chained.
     */
    public PotentialProblemsFHIR _setDescription(StringDt val) {
        ourDescription = val;
        return this;
    }

    public BooleanDt _getIsActive() {
        if (ourIsActive == null) {
            ourIsActive = new BooleanDt();
        }
        return ourIsActive;
    }

    public PotentialProblemsFHIR _setIsActive(BooleanDt val) {
        ourIsActive = val;
        return this;
    }

    public ResourceReferenceDt _getArea() {
        if (ourArea == null) {
            ourArea = new ResourceReferenceDt();
        }
        return ourArea;
    }

    public PotentialProblemsFHIR _setArea(ResourceReferenceDt val) {
        ourArea = val;
        return this;
    }

    /**
     * There is no matching setter; the code changes only through this getter's returned object or
     * through setValuesFromMap.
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

    public PotentialProblemsFHIR _setSubject(ResourceReferenceDt ourSubject) {
        this.ourSubject = ourSubject;
        return this;
    }


    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Id and contained resources are set first, so later lookups in ValueFromObjectUtil run
        // against this resource with them already in place.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));


        //Find all extensions from map
        boolean valueMapHasExtensions = valueMap.get("extension") != null;

        //Find and validate each extension

        Object valuesForMethod = valueMapHasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(PotentialProblemsFHIR.EXTURL_DESCRIPTION) : null;
        // The list of values for this URL is checked against a maximum of one, because the field
        // holds a single value.
        ValueFromObjectUtil.validateMaxSizeOfList(valuesForMethod, PotentialProblemsFHIR.EXTURL_DESCRIPTION, 1);
        // The containsKey test is needed because a commons-collections MultiValuedMap returns an
        // empty collection for a missing key, and calling next() on its iterator would throw
        // NoSuchElementException. When the key is absent, null is passed on.
        Object valueForMethod = valueMapHasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(PotentialProblemsFHIR.EXTURL_DESCRIPTION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(PotentialProblemsFHIR.EXTURL_DESCRIPTION).iterator().next() : null;
        // The field is always overwritten, so any value it held before this call is discarded,
        // even when the map has no entry for this URL.
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueForMethod, StringDt.class, this);

        // Same three steps as for description (size check, guarded first value, overwrite), here
        // for the active flag.
        valuesForMethod = valueMapHasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(PotentialProblemsFHIR.EXTURL_ISACTIVE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valuesForMethod, PotentialProblemsFHIR.EXTURL_ISACTIVE, 1);
        valueForMethod = valueMapHasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(PotentialProblemsFHIR.EXTURL_ISACTIVE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(PotentialProblemsFHIR.EXTURL_ISACTIVE).iterator().next() : null;
        this.ourIsActive = ValueFromObjectUtil.getValueFromObject(valueMap, valueForMethod, BooleanDt.class, this);

        // Same pattern for the area reference, converted to a ResourceReferenceDt.
        valuesForMethod = valueMapHasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(PotentialProblemsFHIR.EXTURL_AREA) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valuesForMethod, PotentialProblemsFHIR.EXTURL_AREA, 1);
        valueForMethod = valueMapHasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(PotentialProblemsFHIR.EXTURL_AREA) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(PotentialProblemsFHIR.EXTURL_AREA).iterator().next() : null;
        this.ourArea = ValueFromObjectUtil.getValueFromObject(valueMap, valueForMethod, ResourceReferenceDt.class, this);


        //Obtain code
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // Code and subject are core elements rather than extensions, so they are read straight
        // from their map keys. The value may be a list or a single object, and for a list only
        // element 0 is used.
        valueForMethod = valueMap.get(FIELD_CODE);
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List) valueForMethod).get(0) : valueForMethod, CodeableConceptDt.class, this);

        //Obtain subject
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        valueForMethod = valueMap.get(FIELD_SUBJECT);
        // For example, a subject given as a one-element list is unwrapped to that element before
        // conversion, while a subject given as a plain object is converted as is.
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueForMethod).get(0) : valueForMethod, ResourceReferenceDt.class, this);

        // The three profile extension URLs are passed as known, so handleUnknownExtensions can
        // tell them apart from any other extension in the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(PotentialProblemsFHIR.EXTURL_DESCRIPTION, PotentialProblemsFHIR.EXTURL_ISACTIVE, PotentialProblemsFHIR.EXTURL_AREA), valueMap);

    }

    @Override
    public IdDt getPatientReference() {
        // Going through _getSubject means this never sees a null subject. If no subject was set,
        // an empty reference is created and its id is returned.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt uniqueId) {
        _getSubject().setReference(uniqueId);
    }
    

    /**
     * Returns string forms of the field named by searchParam. "patient" is an alias for subject,
     * and an unrecognised name gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {


        List<String> valuesFound = new ArrayList<>();
        switch (searchParam) {

            case FIELD_SUBJECT:
            case "patient":
                if (ourSubject != null) {
                    // The reference value can itself be null; such an entry is dropped by the
                    // cleanup at the end.
                    valuesFound.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    valuesFound.add(ourDescription.toString());
                }
                break;
            case FIELD_ISACTIVE:
                if (ourIsActive != null) {
                    valuesFound.add(ourIsActive.getValueAsString());
                }
                break;
            // Basic.SP_RES_ID is the "_id" search parameter, and it is matched against the
            // resource's own id value.
            case Basic.SP_RES_ID:
                if (!getId().isEmpty()) {
                    valuesFound.add(this.getId().getValue());
                }
                break;
            case FIELD_AREA:
                if (ourArea != null) {
                    valuesFound.add(ourArea.getReference().getValue());
                }
                break;
            case FIELD_CODE:
                if (ourCode != null) {
                    for (CodingDt ourCoding : ourCode.getCoding()) {
                        String system = ourCoding.getSystem();
                        // Each coding gives system|code, for example a system S with code C yields
                        // "S|C". When the system is null, the first entry becomes "null|C" and a
                        // second entry "|C" is added for matching with an empty system.
                        valuesFound.add(system + "|" + ourCoding.getCode());
                        if (system == null) {
                            valuesFound.add("|" + ourCoding.getCode());
                        }
                    }
                }
                break;
            default:
                break;
        }
        //Clean out anything with null values
        valuesFound.removeAll(Arrays.asList(null, "null", ""));
        return valuesFound;
    }


    //Inherits from basic - these fields are useless and should not be used!
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // This and the other overrides below throw, so the Basic elements this profile replaces or
        // removes cannot be read or written through the base API; use the underscore-prefixed
        // accessors instead.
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
    public Basic setCreated(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(List theValue) {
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
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    public PotentialProblems wrap() {
        // Hands this same instance to the PotentialProblems wrapper.
        return new PotentialProblems(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A resource without an id is equal only to itself, which the identity check above already
        // caught, so two resources that have not been given ids are never equal.
        if (this.getId().isEmpty()) return false;
        PotentialProblemsFHIR that = (PotentialProblemsFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it depends only on the id; changing the id while the
        // object sits in a hash-based collection changes its hash.
        return Objects.hashCode(getId());
    }

}
