/*
 * Defines the citizen admitted flag as a HAPI FHIR DSTU2 Flag resource. Its own fields for status,
 * subject, encounter and code replace the parent's children of those names, and it adds one
 * extension holding the admission created date. Values arrive through setValuesFromMap, which
 * takes at most one value per field from a parsed map and converts each into a typed element.
 * getFieldValuesForSearchParam turns the same fields back into strings for search matching. The
 * parent's accessors for these children, and for the children this profile removes, throw, so
 * callers read and write through the underscore-prefixed methods instead.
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
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * CuraCitizenAdmittedFlag fhir resource implementation class
 */
@ResourceDef(
    name = CuraCitizenAdmittedFlagFHIR.FHIR_NAME,
    id = CuraCitizenAdmittedFlagFHIR.FHIR_ID,
    profile = CuraCitizenAdmittedFlagFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "A flag indicating whether or not a citizen is admitted.")
public class CuraCitizenAdmittedFlagFHIR extends Flag implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "Flag";
    public static final String FHIR_ID = "CuraCitizenAdmittedFlag";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCitizenAdmittedFlag";

    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_ENCOUNTER = "encounter";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_ADMISSIONCREATEDDATE = "admissionCreatedDate";
    
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    // Extended attributes
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    public static final String EXTURL_ADMISSIONCREATEDDATE = "http://curafhir.dk/x/CuraCitizenAdmittedFlag/admissionCreatedDate";
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    
    
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    // Extended attributes - fields
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    @Child(name = FIELD_ADMISSIONCREATEDDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Description(shortDefinition="", value="Admission created date from the encounter")
    @Extension(url=EXTURL_ADMISSIONCREATEDDATE, isModifier=false, definedLocally=false)
    protected DateTimeDt ourAdmissionCreatedDate;
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    
    
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    // Child annotation replacements
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    @Child(name = FIELD_STATUS, modifier = true, min = 1, max = 1, type = {CodeDt.class}, order = Child.REPLACE_PARENT, summary = true)
    @Description(shortDefinition = "status", value = "The flag status")
    protected BoundCodeDt<FlagStatusEnum> ourStatus;

    /**
     * min = 1 makes subject mandatory, and the allowed target is restricted to CuraCitizenFHIR;
     * getPatientReference and setPatientReference work through this field.
     */
    @Child(name = FIELD_SUBJECT, min = 1, max = 1, type = {CuraCitizenFHIR.class}, order = Child.REPLACE_PARENT, summary = true)
    @Description(shortDefinition = "who.focus", value = "The patient this flag is associated with")
    protected ResourceReferenceDt ourSubject;

    /**
     * Encounter is optional (min = 0) and may only point to a CuraHospitalEncounterFHIR resource.
     */
    @Child(name = FIELD_ENCOUNTER, min = 0, max = 1, type = {CuraHospitalEncounterFHIR.class}, order = Child.REPLACE_PARENT, summary = true)
    @Description(shortDefinition = "context", value = "This alert is only relevant during the encounter")
    protected ResourceReferenceDt ourEncounter;

    /**
     * The code is bound to FlagCodeValueSet, so the accepted codings come from that value set's
     * binder rather than the parent's binding.
     */
    @Child(name = FIELD_CODE, min = 1, max = 1, type = {CodeableConceptDt.class}, order = Child.REPLACE_PARENT, summary = true)
    @Description(shortDefinition = "what", value = "The citizens admission status, either admitted, acuteOutpatient or on leave from admission")
    protected BoundCodeableConceptDt<FlagCodeValueSet> ourCode;

    /**
     * Never returns null: on first read an empty DateTimeDt is created and kept, so the field is
     * non-null from then on even if nothing is ever set in it.
     */
    public DateTimeDt _getAdmissionCreatedDate() {
        if(ourAdmissionCreatedDate == null) {
            ourAdmissionCreatedDate = new DateTimeDt();
        }
        return ourAdmissionCreatedDate;
    }
    
    /**
     * Stores the given object itself and returns this for chaining; passing null clears the field,
     * and the next _get call creates a fresh empty element.
     */
    public CuraCitizenAdmittedFlagFHIR _setAdmissionCreatedDate(DateTimeDt theAdmissionCreatedDate) {
        ourAdmissionCreatedDate = theAdmissionCreatedDate;
        return this;
    }

    /**
     * Lazily creates a code bound to FlagStatusEnum's binder, so status codes are interpreted
     * against that enum.
     */
    public BoundCodeDt<FlagStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(FlagStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraCitizenAdmittedFlagFHIR _setStatus(BoundCodeDt<FlagStatusEnum> theBoundCode) {
        ourStatus = theBoundCode;
        return this;
    }

    /**
     * Lazy creation here means setPatientReference works on a flag that has no subject yet, and
     * getPatientReference never hits a null subject.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraCitizenAdmittedFlagFHIR _setSubject(ResourceReferenceDt theResourceReferenceDt) {
        ourSubject = theResourceReferenceDt;
        return this;
    }

    public ResourceReferenceDt _getEncounter() {
        if (ourEncounter == null) {
            ourEncounter = new ResourceReferenceDt();
        }
        return ourEncounter;
    }

    public CuraCitizenAdmittedFlagFHIR _setEncounter(ResourceReferenceDt theResourceReferenceDt) {
        ourEncounter = theResourceReferenceDt;
        return this;
    }

    /**
     * Lazily creates an empty codeable concept bound to FlagCodeValueSet's binder; _setCode
     * replaces the whole object.
     */
    public BoundCodeableConceptDt<FlagCodeValueSet> _getCode() {
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    public CuraCitizenAdmittedFlagFHIR _setCode(BoundCodeableConceptDt<FlagCodeValueSet> theBoundCode) {
        ourCode = theBoundCode;
        return this;
    }

    /**
     * Only the five fields of this class are scanned for populated children; nothing from the
     * superclass is passed to ElementUtil here.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourAdmissionCreatedDate, ourStatus, ourSubject, ourEncounter, ourCode);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the parent reports empty and every own field is null or holds an empty
        // element, so one created by a _get call but never filled keeps the resource empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourAdmissionCreatedDate, ourStatus, ourSubject, ourEncounter, ourCode);
    }

    @Override
    public void setValuesFromMap(Map<String, Object> m) {
        // Id and contained resources are set first; the fields below are read from the same map
        // and given this resource as context.
        setId(ValueFromObjectUtil.getIdFromObject(m));
        setContained(ValueFromObjectUtil.createContainedFromObject(m.get("contained")));

        Object exURLs = null;

        // The extension entry, when present, is treated as a MultiValuedMap from extension URL to
        // values; any other type there fails the cast with a ClassCastException.
        boolean exSearch = m.get("extension")!=null;

        // AdmissionCreatedDate = extension
        exURLs = exSearch?((MultiValuedMap<String, Object>)m.get("extension")).get(EXTURL_ADMISSIONCREATEDDATE):null;
        // At most one value is allowed for the admission date extension URL; exURLs stays null
        // when the map has no extension entry.
        ValueFromObjectUtil.validateMaxSizeOfList(exURLs, EXTURL_ADMISSIONCREATEDDATE, 1);
        // When the URL is present, the first value in its list is converted to a DateTimeDt;
        // otherwise null is handed to the converter.
        ourAdmissionCreatedDate = ValueFromObjectUtil.getValueFromObject(m, exSearch&&((MultiValuedMap<String, Object>)m.get("extension")).containsKey(EXTURL_ADMISSIONCREATEDDATE)?((List) ((MultiValuedMap<String, Object>)m.get("extension")).get(EXTURL_ADMISSIONCREATEDDATE)).iterator().next():null, DateTimeDt.class, this);

        // status = normal singular field
        ValueFromObjectUtil.validateMaxSizeOfList(m.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Each singular field may arrive as a bare object or as a list; after the size check
        // allows at most one entry, element 0 is taken, so ["active"] and "active" give the same
        // bound status.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(m.get(FIELD_STATUS) instanceof List ? ((List) m.get(FIELD_STATUS)).get(0) : m.get(FIELD_STATUS), FlagStatusEnum.VALUESET_BINDER);

        // subject = reference
        ValueFromObjectUtil.validateMaxSizeOfList(m.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // The subject value is converted into a ResourceReferenceDt in the same way, single object
        // or one-element list.
        ourSubject = ValueFromObjectUtil.getValueFromObject(m, m.get(FIELD_SUBJECT) instanceof List ? ((List) m.get(FIELD_SUBJECT)).get(0) : m.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // encounter = reference
        ValueFromObjectUtil.validateMaxSizeOfList(m.get(FIELD_ENCOUNTER), FIELD_ENCOUNTER, 1);
        ourEncounter = ValueFromObjectUtil.getValueFromObject(m, m.get(FIELD_ENCOUNTER) instanceof List ? ((List) m.get(FIELD_ENCOUNTER)).get(0) : m.get(FIELD_ENCOUNTER), ResourceReferenceDt.class, this);

        // code = codable concept
        ValueFromObjectUtil.validateMaxSizeOfList(m.get(FIELD_CODE), FIELD_CODE, 1);
        // The code is built as a codeable concept bound to FlagCodeValueSet instead of going
        // through the generic getValueFromObject.
        ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(m.get(FIELD_CODE) instanceof List ? ((List) m.get(FIELD_CODE)).get(0) : m.get(FIELD_CODE), FlagCodeValueSet.VALUESET_BINDER);

        // The list names the one extension URL already consumed above, so only other extension
        // URLs are passed on as unknown extensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ADMISSIONCREATEDDATE), m);
    }

    @Override
    public IdDt getPatientReference() {
        // Reading the patient reference creates an empty subject as a side effect if none exists.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt patientId) {
        // Sets only the reference id on the subject and leaves any other subject content as it is.
        _getSubject().setReference(patientId);
    }

    /**
     * Returns the string values this flag offers for one search parameter name; a name not listed
     * in the switch gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        List<String> values = new ArrayList<>();

        switch(searchParamName) {
            case "status":
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;
            // "patient" and "subject" both resolve to the subject reference value.
            case "patient":
            case "subject":
                if (ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }
                break;
            case "encounter":
                if (ourEncounter != null) {
                    values.add(ourEncounter.getReference().getValue());
                }
                break;
            // Each coding yields a system|code token, so a coding with system "s" and code "c"
            // adds "s|c".
            case "code":
                if (ourCode != null) {
                    for(CodingDt c:ourCode.getCoding()) {
                        String s = c.getSystem();
                        values.add(s+"|"+c.getCode());
                        // With no system, the concatenation above yields "null|c", and "|c" is
                        // added as well, so a search for a code with an empty system can match.
                        if(s==null) {
                            values.add("|"+c.getCode());
                        }
                    }
                }
                break;
            // The date is added in its string form; an element that was only created by
            // _getAdmissionCreatedDate still passes the null check here.
            case "admissionCreatedDate":
                if (ourAdmissionCreatedDate != null) {
                    values.add(ourAdmissionCreatedDate.getValueAsString());
                }
                break;
            case "_id":
                // The id is added only when it is set; an unset id contributes nothing.
                if(!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
        }

        // removeAll drops every null, literal "null" and empty string, for example the reference
        // value of a subject that has no reference set.
        values.removeAll(Arrays.asList(null,"null",""));

        return values;
    }
    
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    // Deprecated fields
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Child(name="period", order=Child.REPLACE_PARENT, min=0, max=0)
    @Deprecated
    protected IElement ourPeriod;
    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Child(name="identifier", order=Child.REPLACE_PARENT, min=0, max=0)
    @Deprecated
    protected IElement ourIdentifier;
    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Child(name="category", order=Child.REPLACE_PARENT, min=0, max=0)
    @Deprecated
    protected IElement ourCategory;
    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Child(name="author", order=Child.REPLACE_PARENT, min=0, max=0)
    @Deprecated
    protected IElement ourAuthor;
    
    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public PeriodDt getPeriod() {
        // The profile removes period, identifier, category and author (max = 0), so their parent
        // accessors throw rather than return elements that would never be serialized.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // The code lives in ourCode and is read through _getCode; the parent getter would expose
        // the parent's own, unused field.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        // The encounter lives in ourEncounter; use _getEncounter and _setEncounter instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        // The subject lives in ourSubject; use _getSubject or getPatientReference instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public Flag addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public Flag setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public Flag setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public Flag setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public Flag setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public Flag setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public Flag setPeriod(PeriodDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public Flag setStatus(FlagStatusEnum theValue) {
        // Both setStatus overloads throw; _setStatus takes a BoundCodeDt bound to FlagStatusEnum.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public Flag setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public Flag setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        // Status is read through _getStatus, which returns the bound code held in ourStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /** Unsupported. Will throw a UnsupportedOperationException **/
    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    //______________________________________________________________________________________
    //______________________________________________________________________________________
    // End Deprecated fields
    //______________________________________________________________________________________
    //______________________________________________________________________________________

    
    /**
     * Wrap this resource so we can access it as a resource
     */
    @Override
    public CuraCitizenAdmittedFlag wrap() {
        // Each call creates a new wrapper around this same instance.
        return new CuraCitizenAdmittedFlag(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A flag with no id equals only itself, because this check runs after the same-reference
        // check; two distinct flags without ids are never equal.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraCitizenAdmittedFlagFHIR that = (CuraCitizenAdmittedFlagFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, matching equals; changing the id while the flag sits in a
        // hash-based collection makes it unfindable there.
        return Objects.hashCode(getId());
    }
}
