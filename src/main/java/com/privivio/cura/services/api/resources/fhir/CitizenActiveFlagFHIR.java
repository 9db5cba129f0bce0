/*
 * Models a HAPI FHIR DSTU2 Flag that records whether a citizen counts as active, through four
 * optional boolean extensions plus a required status, subject and code. setValuesFromMap fills an
 * instance from a generic map: it reads the extensions from a MultiValuedMap keyed by extension
 * URL and the plain fields by name, then passes the remaining extensions to a helper. The
 * underscored accessors are the way to reach the data, because the inherited Flag accessors
 * overridden here throw UnsupportedOperationException. getFieldValuesForSearchParam turns fields
 * into strings for comparison with search values. Equality and hashing depend only on the resource
 * id.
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
import com.privivio.cura.services.api.resources.wrapper.CitizenActiveFlag;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name Flag ties this class to the base Flag resource type, while the id and profile
 * constants identify this specialised form of it.
 */
@ResourceDef(name = CitizenActiveFlagFHIR.FHIR_NAME, id = CitizenActiveFlagFHIR.FHIR_ID,
        profile = CitizenActiveFlagFHIR.FHIR_PROFILE)
@Description("An object used for holding a flag specifying whether or not the citizen is active")
public class CitizenActiveFlagFHIR
        extends Flag
        implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CitizenActiveFlag";

    public static final String FHIR_NAME = "Flag";

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CitizenActiveFlag";

    public static final String EXTURL_HASACTIVEREQUEST = "http://curafhir.dk/x/CitizenActiveFlag/hasActiveRequest";

    public static final String EXTURL_HASACTIVECAREPLAN = "http://curafhir.dk/x/CitizenActiveFlag/hasActiveCarePlan";

    public static final String EXTURL_HASACTIVEPROCEDUREREQUEST = "http://curafhir.dk/x/CitizenActiveFlag/hasActiveProcedureRequest";

    public static final String EXTURL_HASACTIVEADMISSIONFLAG = "http://curafhir.dk/x/CitizenActiveFlag/hasActiveAdmissionFlag";

    public static final String FIELD_HASACTIVEREQUEST = "hasActiveRequest";

    public static final String FIELD_HASACTIVECAREPLAN = "hasActiveCarePlan";

    /**
     * setValuesFromMap reads status, subject and code from the input map under these keys.
     */
    public static final String FIELD_STATUS = "status";

    public static final String FIELD_SUBJECT = "subject";

    public static final String FIELD_CODE = "code";

    public static final String FIELD_HASACTIVEADMISSIONFLAG = "hasActiveAdmissionFlag";

    public static final String FIELD_HASACTIVEPROCEDUREREQUEST = "hasActiveProcedureRequest";

    /**
     * All four boolean extensions allow zero or one value; each stays null until it is set or
     * created by its underscored getter.
     */
    @Child(name = "hasActiveRequest", type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_HASACTIVEREQUEST, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A citizen has any active request: at least one request with status different than COMPLETED, FAILED and REJECTED and active cases (if any). An active case is a CuraCase of 'care' type with status ACTIVE, PLANNED, WAITLIST or ON_HOLD")
    protected BooleanDt ourHasActiveRequest;

    @Child(name = "hasActiveCarePlan", type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_HASACTIVECAREPLAN, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "An active care plan must have the status not COMPLETED or CANCELLED and an active period")
    protected BooleanDt ourHasActiveCarePlan;

    @Child(name = "hasActiveProcedureRequest", type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_HASACTIVEPROCEDUREREQUEST, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "At least one CuraGrantedProcedureRequest with status in ABORTED, ACCEPTED, PROPOSED, RECEIVED, IN_PROGRESS, REJECTED, DRAFT,REQUESTED, COMPLETED, it is active based on period date and it is not assistive aid")
    protected BooleanDt ourHasActiveProcedureRequest;

    @Child(name = "hasActiveAdmissionFlag", type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_HASACTIVEADMISSIONFLAG, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Each citizen has a flag (curaCitizenAdmittedFlag) which indicates if the citizen is currently admitted in the hospital or not. This flag can have the following statuses: ACTIVE, INACTIVE or ENTERED_IN_ERROR. If the status is ACTIVE it means the citizen is active.")
    protected BooleanDt ourHasActiveAdmissionFlag;

    /**
     * REPLACE_PARENT makes this definition take the place of Flag's own status child, so the value
     * lives in this field and the inherited status accessors, which throw, are bypassed.
     */
    @Child(name = "status", min = 1, max = 1, summary = true, modifier = true, order = Child.REPLACE_PARENT, type = CodeDt.class)
    @Description(shortDefinition = "status",
            value = "The flag status")
    protected BoundCodeDt<FlagStatusEnum> ourStatus;

    /**
     * The subject is mandatory and typed to CuraCitizenFHIR; getPatientReference and
     * setPatientReference both work through this field.
     */
    @Child(name = "subject", min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "who.focus",
            value = "The patient this flag is associated with")
    protected ResourceReferenceDt ourSubject;

    /**
     * Starts out holding CITIZEN_ACTIVE, but setValuesFromMap replaces it with whatever the helper
     * builds from the input.
     */
    @Child(name = "code", min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "what",
            value = "Citizen active code - Currently autofilled with 'CITIZEN_ACTIVE'")
    protected BoundCodeableConceptDt<FlagCodeValueSet> ourCode = new BoundCodeableConceptDt<FlagCodeValueSet>(
            FlagCodeValueSet.VALUESET_BINDER, FlagCodeValueSet.CITIZEN_ACTIVE);

    /**
     * With max 0 and REPLACE_PARENT, the inherited category child is suppressed; period, author,
     * encounter and identifier below follow the same pattern.
     */
    @Child(name = "category", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "period", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPeriod;

    @Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "encounter", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;

    @Override
    public boolean isEmpty() {
        // Counts as empty only when the inherited content and all seven fields declared here are
        // empty; the five suppressed fields are not consulted.
        return super.isEmpty() && ElementUtil.isEmpty(ourHasActiveRequest, ourHasActiveCarePlan,
                ourHasActiveProcedureRequest, ourHasActiveAdmissionFlag, ourStatus, ourSubject, ourCode);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Collects matches only from the seven fields declared here; the unchecked cast relies on
        // the helper returning elements of theType.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourHasActiveRequest, ourHasActiveCarePlan,
                ourHasActiveProcedureRequest, ourHasActiveAdmissionFlag, ourStatus, ourSubject, ourCode);
    }

    /**
     * Each underscored getter creates an empty element on first use, so it never returns null. It
     * does make the field non-null, which the null checks in getFieldValuesForSearchParam then
     * treat as present.
     */
    public BooleanDt _getHasActiveRequest() {
        if (ourHasActiveRequest == null) {
            ourHasActiveRequest = new BooleanDt();
        }

        return ourHasActiveRequest;
    }

    /**
     * Setters return this for chaining and take null, which clears the field.
     */
    public CitizenActiveFlagFHIR _setHasActiveRequest(BooleanDt theValue) {
        ourHasActiveRequest = theValue;
        return this;
    }

    public BooleanDt _getHasActiveCarePlan() {
        if (ourHasActiveCarePlan == null) {
            ourHasActiveCarePlan = new BooleanDt();
        }

        return ourHasActiveCarePlan;
    }

    public CitizenActiveFlagFHIR _setHasActiveCarePlan(BooleanDt theValue) {
        ourHasActiveCarePlan = theValue;
        return this;
    }

    public BooleanDt _getHasActiveProcedureRequest() {
        if (ourHasActiveProcedureRequest == null) {
            ourHasActiveProcedureRequest = new BooleanDt();
        }

        return ourHasActiveProcedureRequest;
    }

    public CitizenActiveFlagFHIR _setHasActiveProcedureRequest(BooleanDt theValue) {
        ourHasActiveProcedureRequest = theValue;
        return this;
    }

    public BooleanDt _getHasActiveAdmissionFlag() {
        if (ourHasActiveAdmissionFlag == null) {
            ourHasActiveAdmissionFlag = new BooleanDt();
        }

        return ourHasActiveAdmissionFlag;
    }

    public CitizenActiveFlagFHIR _setHasActiveAdmissionFlag(BooleanDt theValue) {
        ourHasActiveAdmissionFlag = theValue;
        return this;
    }

    public BoundCodeDt<FlagStatusEnum> _getStatus() {
        if (ourStatus == null) {
            // A newly created status is bound to FlagStatusEnum's binder but holds no code.
            ourStatus = new BoundCodeDt<FlagStatusEnum>(FlagStatusEnum.VALUESET_BINDER);
        }

        return ourStatus;
    }

    public CitizenActiveFlagFHIR _setStatus(BoundCodeDt<FlagStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }

        return ourSubject;
    }

    public CitizenActiveFlagFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    public BoundCodeableConceptDt<FlagCodeValueSet> _getCode() {
        if (ourCode == null) {
            // Re-creates the code without the CITIZEN_ACTIVE default; this branch runs only when
            // ourCode has become null after construction.
            ourCode = new BoundCodeableConceptDt<FlagCodeValueSet>(FlagCodeValueSet.VALUESET_BINDER);
        }

        return ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {

        // The id and contained resources are set first; the id is derived from the whole map
        // rather than from a single key.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // When present, the extension entry is cast to a MultiValuedMap from extension URL to
        // values; a value of any other type fails with ClassCastException.
        final boolean extensionPresent = valueMap.get("extension") != null;

        // Each extension takes two steps: the values under its URL are checked with a limit of 1,
        // then the first value is taken. The containsKey guard matters because MultiValuedMap.get
        // returns an empty collection for a missing key, and iterator().next() would throw
        // NoSuchElementException on it. For example, an input with no hasActiveRequest entry
        // passes null on to the helper.
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASACTIVEREQUEST) : null,
                EXTURL_HASACTIVEREQUEST, 1);

        Object hasActiveRequestObj = extensionPresent &&
                ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_HASACTIVEREQUEST)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASACTIVEREQUEST).iterator().next()
                : null;
        // The field is reassigned outright, which overwrites any value set before this call.
        ourHasActiveRequest = ValueFromObjectUtil.getValueFromObject(valueMap, hasActiveRequestObj, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASACTIVECAREPLAN) : null,
                EXTURL_HASACTIVECAREPLAN, 1);

        Object hasActiveCarePlanObj = extensionPresent &&
                ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_HASACTIVECAREPLAN)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASACTIVECAREPLAN).iterator().next()
                : null;
        ourHasActiveCarePlan = ValueFromObjectUtil.getValueFromObject(valueMap, hasActiveCarePlanObj, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASACTIVEPROCEDUREREQUEST) : null,
                EXTURL_HASACTIVEPROCEDUREREQUEST, 1);

        Object hasActiveProcedureRequestObj = extensionPresent &&
                ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_HASACTIVEPROCEDUREREQUEST)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASACTIVEPROCEDUREREQUEST).iterator().next()
                : null;
        ourHasActiveProcedureRequest = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasActiveProcedureRequestObj, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASACTIVEADMISSIONFLAG) : null,
                EXTURL_HASACTIVEADMISSIONFLAG, 1);

        Object hasActiveAdmissionFlagObj = extensionPresent &&
                ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_HASACTIVEADMISSIONFLAG)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_HASACTIVEADMISSIONFLAG).iterator().next()
                : null;
        ourHasActiveAdmissionFlag = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasActiveAdmissionFlagObj, BooleanDt.class, this);

        // Status, subject and code may arrive as a single value or as a list. After the check with
        // limit 1, a list is unwrapped to element 0, so a one-item list and a bare value give the
        // same result. Because element 0 is read, a list value must hold at least one item.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                valueMap.get(FIELD_STATUS) instanceof List 
                ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS),
                FlagStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // The subject follows the same unwrap rule as status and is built as a
        // ResourceReferenceDt.
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List 
                ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // The code is rebound to FlagCodeValueSet's binder, replacing the CITIZEN_ACTIVE default
        // set at construction.
        ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
                valueMap.get(FIELD_CODE) instanceof List
                ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE),
                FlagCodeValueSet.VALUESET_BINDER);

        // Listing the four known URLs lets the helper tell which extensions were already read.
        // This step must stay last, and a new extension field must add its URL here.
        List<String> expectedExtensions = Arrays.asList(EXTURL_HASACTIVEREQUEST, EXTURL_HASACTIVECAREPLAN,
                EXTURL_HASACTIVEPROCEDUREREQUEST, EXTURL_HASACTIVEADMISSIONFLAG);

        ValueFromObjectUtil.handleUnknownExtensions(this, this, expectedExtensions, valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Uses the lazy getter, so reading the reference of a flag without a subject creates an
        // empty subject instead of throwing as the inherited getSubject would.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Returns the string forms of the field named by a search parameter. An unrecognised name
     * yields an empty list, and a null name throws NullPointerException from the String switch.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {

        List<String> fieldValues = new ArrayList<>();

        switch (searchParam) {
            case "_id":
                // Only a non-empty inherited id is added.
                if (!getId().isEmpty()) fieldValues.add(getId().getValue());
                break;
            case "hasActiveAdmissionFlag":
                if (ourHasActiveAdmissionFlag != null) fieldValues.add(ourHasActiveAdmissionFlag.getValueAsString());
                break;
            case "status":
                if (ourStatus != null) fieldValues.add(ourStatus.getValue());
                break;
            case "code":
                if (ourCode != null) {
                    // Each coding yields system|code; for example, system "s" and code "A" give
                    // "s|A". When the system is null, concatenation gives "null|A", and "|A" is
                    // added as well so that a value with an empty system can match.
                    for (Iterator<CodingDt> it = ourCode.getCoding().iterator(); it.hasNext();) {
                        CodingDt coding = it.next();
                        String system = coding.getSystem();
                        fieldValues.add(system + "|" + coding.getCode());
                        if (system == null) {
                            fieldValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case "subject":
                // The subject and patient parameters both map to the subject's reference value.
                if (ourSubject != null) fieldValues.add(ourSubject.getReference().getValue());
                break;
            case "patient":
                if (ourSubject != null) fieldValues.add(ourSubject.getReference().getValue());
                break;
            case "hasActiveRequest":
                if (ourHasActiveRequest != null) fieldValues.add(ourHasActiveRequest.getValueAsString());
                break;
            case "hasActiveCarePlan":
                if (ourHasActiveCarePlan != null) fieldValues.add(ourHasActiveCarePlan.getValueAsString());
                break;
            case "hasActiveProcedureRequest":
                if (ourHasActiveProcedureRequest != null) fieldValues.add(ourHasActiveProcedureRequest.getValueAsString());
                break;
        }

        // Drops every null, literal "null" and empty entry in one pass, such as a boolean whose
        // value string is null. Strings that only contain them, such as "null|A", are kept.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));

        return fieldValues;

    }

    /**
     * These inherited Flag accessors throw because the data lives in the replacement fields, so
     * callers must use the underscored accessors instead, even for code and subject.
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
        // Throws even though a subject is required; use _getSubject, getPatientReference or
        // setPatientReference instead.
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

    /**
     * Both setStatus overloads throw; set the status through _setStatus or _getStatus.
     */
    @Override
    @Deprecated
    public Flag setStatus(FlagStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setSubject(ResourceReferenceDt theValue) {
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
    public CitizenActiveFlag wrap() {
        // Hands this instance to CitizenActiveFlag's constructor.
        return new CitizenActiveFlag(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // A flag without an id equals only itself, so two id-less flags with identical content are
        // unequal.
        if (getId().isEmpty()) {
            return false;
        }
        CitizenActiveFlagFHIR that = (CitizenActiveFlagFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both depend only on getId().
        return Objects.hashCode(getId());
    }

}
