/*
 * Builds a HAPI FHIR DSTU2 custom resource on top of Basic. It holds a citizen's series of
 * tentative appointments, the first start date and last end date of that series, and references to
 * planned procedure requests. Annotated fields replace or hide Basic's own elements, and the
 * dates, procedure references and appointments are carried as extensions under fixed URLs.
 * setValuesFromMap fills every field from a generic map, and getFieldValuesForSearchParam turns
 * the fields back into strings for search. Basic's inherited getters and setters throw, so callers
 * read and write through the underscore accessors, which create empty values on first use.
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
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraTentativeAppointmentDt;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointmentRota;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the profile URL while keeping the resource name Basic, so the resource carries
 * Basic as its type and is told apart by profile and by the preset code.
 */
@ResourceDef(id = CuraAppointmentRotaFHIR.FHIR_ID, profile = CuraAppointmentRotaFHIR.FHIR_PROFILE, name = CuraAppointmentRotaFHIR.FHIR_NAME)
@Description(shortDefinition = "", value = "A scheduler updated by Cura Plan to hold tentative appointments for a citizen for 6 months in future")
public class CuraAppointmentRotaFHIR extends Basic implements CuraFhirResource, PatientAware {


    /**
     * These URLs are the keys looked up in the "extension" multimap in setValuesFromMap. They are
     * also the list handed to handleUnknownExtensions, which marks them as known.
     */
    public static final String EXTURL_FIRSTSTARTDATE = "http://curafhir.dk/x/CuraAppointmentRota/firstStartDate";
    public static final String EXTURL_LASTENDDATE = "http://curafhir.dk/x/CuraAppointmentRota/lastEndDate";
    public static final String EXTURL_PLANNEDPROCEDUREREQUEST = "http://curafhir.dk/x/CuraAppointmentRota/plannedProcedureRequest";
    public static final String EXTURL_TENTATIVEAPPOINTMENT = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment";
    /**
     * FIELD_ constants are the keys read from the value map in setValuesFromMap, and several
     * double as search parameter names.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_FIRSTSTARTDATE = "firstStartDate";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_LASTENDDATE = "lastEndDate";
    public static final String FIELD_PLANNEDPROCEDUREREQUEST = "plannedProcedureRequest";
    public static final String FIELD_SUBJECT = "subject";

    public static final String FIELD_TENTATIVEAPPOINTMENT = "tentativeAppointment";
    /**
     * Also used as the code value in ourCode's default coding.
     */
    public static final String FHIR_ID = "CuraAppointmentRota";

    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraAppointmentRota";

    // Hides the inherited author and created elements from the profile
    @Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * With min and max both 0 and REPLACE_PARENT, the inherited element is dropped from the model;
     * setCreated and getCreated throw to match.
     */
    @Child(name = "created", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCreated;

	@Child(name = FIELD_CODE, min = 1, max = 1, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, modifier = true)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    @Child(name = FIELD_IDENTIFIER, min = 0, max = 1, type = {IdentifierDt.class}, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "", value = "Identifier assigned to the resource for business purposes, outside the context of FHIR")
    protected IdentifierDt ourIdentifier;

    /**
     * Restricted to citizen references; the same reference also serves as the patient reference
     * for PatientAware.
     */
    @Child(name = FIELD_SUBJECT, min = 1, max = 1, type = {CuraCitizenFHIR.class}, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "", value = "The citizen for which this plan applies to")
    protected ResourceReferenceDt ourSubject;

	/**
	 * Added as a new extension child rather than replacing a Basic element, so it uses no
	 * REPLACE_PARENT order.
	 */
	@Child(name = "tentativeAppointment", min = 0, max = Child.MAX_UNLIMITED, type = {CuraTentativeAppointmentDt.class})
	@Description(shortDefinition = "", value = "The set of tentative appointments 6 month in future.")
	@Extension(url = EXTURL_TENTATIVEAPPOINTMENT, definedLocally = false, isModifier = false)
	protected List<CuraTentativeAppointmentDt> ourTentativeAppointment;
	
	/**
	 * Required by the profile (min 1), but the field stays null until it is set or read through
	 * _getFirstStartDate.
	 */
	@Child(name = "firstStartDate", min = 1, max = 1, type = {DateDt.class})
	@Description(shortDefinition = "", value = "Its the start date of the first appointment in the tentative series")
	@Extension(url = EXTURL_FIRSTSTARTDATE, definedLocally = false, isModifier = false)
	protected DateDt ourFirstStartDate;

	@Child(name = "lastEndDate", min = 1, max = 1, type = {DateDt.class})
	@Description(shortDefinition = "", value = "Its the end date of the last appointment in the tentative series")
	@Extension(url = EXTURL_LASTENDDATE, definedLocally = false, isModifier = false)
	protected DateDt ourLastEndDate;
	
	@Child(name = "plannedProcedureRequest", min = 0, max = Child.MAX_UNLIMITED, type = {CuraPlannedProcedureRequestFHIR.class})
	@Description(shortDefinition = "", value = "A list of planned procedure requests associated with this citizen and tentative appointments")
	@Extension(url = EXTURL_PLANNEDPROCEDUREREQUEST, definedLocally = false, isModifier = false)
	protected List<ResourceReferenceDt> ourPlannedProcedureRequest;
	
	
	/**
	 * Empty only when Basic's own elements and every field listed here are empty. A newly built
	 * instance is not empty, because ourCode is preset. This list must stay in step with the one
	 * in getAllPopulatedChildElementsOfType when fields are added.
	 */
	@Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourFirstStartDate, ourLastEndDate, ourPlannedProcedureRequest, ourTentativeAppointment, ourIdentifier, ourCode, ourSubject);
    }
	
	/**
	 * Gathers populated children of the requested type from the same fields that isEmpty checks;
	 * an unchecked cast is needed because ElementUtil returns a raw list.
	 */
	@SuppressWarnings("unchecked")
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>)ElementUtil.allPopulatedChildElements(theType, ourFirstStartDate, ourLastEndDate, ourPlannedProcedureRequest, ourTentativeAppointment, ourIdentifier, ourCode, ourSubject);
    }

	/**
	 * Never returns null: a missing date is replaced by an empty DateDt stored in the field, so
	 * later changes to the returned object change this resource.
	 */
	public  DateDt _getFirstStartDate() {
      if (ourFirstStartDate == null) {
        ourFirstStartDate = new DateDt();
      }
      return ourFirstStartDate;
    }


	/**
	 * Stores the given object itself and returns this for chaining; passing null clears the field,
	 * and the next _getFirstStartDate call creates a fresh empty date.
	 */
	public  CuraAppointmentRotaFHIR _setFirstStartDate(DateDt theValue) {
      ourFirstStartDate = theValue;
      return this;
    }



	public  DateDt _getLastEndDate() {
      if (ourLastEndDate == null) {
        ourLastEndDate = new DateDt();
      }
      return ourLastEndDate;
    }


	public  CuraAppointmentRotaFHIR _setLastEndDate(DateDt theValue) {
      ourLastEndDate = theValue;
      return this;
    }



	/**
	 * Returns the live list, so adding references to it adds them to the resource; the list is
	 * created on first call.
	 */
	public  List<ResourceReferenceDt> _getPlannedProcedureRequest() {
      if (ourPlannedProcedureRequest == null) {
        ourPlannedProcedureRequest = new ArrayList<ResourceReferenceDt>();
      }
      return ourPlannedProcedureRequest;
    }


	public  CuraAppointmentRotaFHIR _setPlannedProcedureRequest(List<ResourceReferenceDt> theValue) {
      ourPlannedProcedureRequest = theValue;
      return this;
    }



	/**
	 * Same lazy creation as the other list accessor; the returned list is the field itself, not a
	 * copy.
	 */
	public  List<CuraTentativeAppointmentDt> _getTentativeAppointment() {
      if (ourTentativeAppointment == null) {
        ourTentativeAppointment = new ArrayList<CuraTentativeAppointmentDt>();
      }
      return ourTentativeAppointment;
    }


	public  CuraAppointmentRotaFHIR _setTentativeAppointment(List<CuraTentativeAppointmentDt> theValue) {
      ourTentativeAppointment = theValue;
      return this;
    }



	public  IdentifierDt _getIdentifier() {
      if (ourIdentifier == null) {
        ourIdentifier = new IdentifierDt();
      }
      return ourIdentifier;
    }


	public  CuraAppointmentRotaFHIR _setIdentifier(IdentifierDt theValue) {
      ourIdentifier = theValue;
      return this;
    }



	/**
	 * There is no matching _setCode; the code changes only through its preset value, through
	 * setValuesFromMap, or by changing the returned object.
	 */
	public  CodeableConceptDt _getCode() {
      if (ourCode == null) {
        ourCode = new CodeableConceptDt();
      }
      return ourCode;
    }


	public  ResourceReferenceDt _getSubject() {
      if (ourSubject == null) {
        ourSubject = new ResourceReferenceDt();
      }
      return ourSubject;
    }


	public  CuraAppointmentRotaFHIR _setSubject(ResourceReferenceDt theValue) {
      ourSubject = theValue;
      return this;
    }


	/**
	 * Overwrites every field on each call, ourCode's preset included. Extension values are
	 * expected under "extension" as a MultiValuedMap keyed by URL. The plain fields identifier,
	 * code and subject may come as a single object or as a list.
	 */
	@Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Computed once; when the map has no "extension" entry, null is passed as the raw value
        // for every extension field.
        boolean hasextensions = valueMap.get("extension") != null;
        // Single-valued extensions are checked against a limit of 1 first. The containsKey test
        // guards iterator().next(), so next() is never called on a missing key.
        ValueFromObjectUtil.validateMaxSizeOfList(hasextensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FIRSTSTARTDATE) : null, EXTURL_FIRSTSTARTDATE, 1);
        ourFirstStartDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasextensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FIRSTSTARTDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FIRSTSTARTDATE)).iterator().next():null, DateDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasextensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTENDDATE) : null, EXTURL_LASTENDDATE, 1);
        ourLastEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasextensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LASTENDDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTENDDATE)).iterator().next():null, DateDt.class, this);
        // List-valued extensions pass the whole collection for the URL, with no size limit, and
        // getValueFromObjectInList converts each entry.
        ourPlannedProcedureRequest = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasextensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PLANNEDPROCEDUREREQUEST) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PLANNEDPROCEDUREREQUEST) : null, ResourceReferenceDt.class, this);
        ourTentativeAppointment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasextensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_TENTATIVEAPPOINTMENT) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TENTATIVEAPPOINTMENT) : null, CuraTentativeAppointmentDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        // A list value is checked against a limit of 1 and then only element 0 is used. An empty
        // list reaches get(0) and throws IndexOutOfBoundsException.
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER) , IdentifierDt.class,  this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE) , CodeableConceptDt.class,  this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT) , ResourceReferenceDt.class,  this);

        // Runs after all known fields are set; every extension URL except the four listed here is
        // passed on as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_FIRSTSTARTDATE, EXTURL_LASTENDDATE, EXTURL_PLANNEDPROCEDUREREQUEST, EXTURL_TENTATIVEAPPOINTMENT), valueMap);
    }

    /**
     * Reads through _getSubject, so asking for the patient on a resource with no subject creates
     * an empty subject reference.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the existing or newly created subject reference, not into a new
        // ResourceReferenceDt.
        _getSubject().setReference(id);
    }


	/**
	 * Returns the index strings for one search parameter. An unknown parameter name matches no
	 * case and yields an empty list. Reference parameters give the raw reference value, and token
	 * parameters give "system|value".
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> result = new ArrayList<>();

	    switch (searchParam) {
	        // Skipped when the id is empty, so a resource not yet saved contributes no _id value.
	        case "_id":  if (!this.getId().isEmpty()) result.add(getId().getValue()); break;
	        case "firstStartDate":   if (this.ourFirstStartDate != null) result.add(this.ourFirstStartDate.getValueAsString()); break;
            case "lastEndDate":   if (this.ourLastEndDate != null) result.add(this.ourLastEndDate.getValueAsString()); break;
            case "plannedProcedureRequest":  if (this.ourPlannedProcedureRequest != null) for( ResourceReferenceDt value : this.ourPlannedProcedureRequest) {
               result.add(value.getReference().getValue());
             } break;
            // Each of these names is passed to every tentative appointment with the prefix and its
            // dot removed. Example: FIELD_TENTATIVEAPPOINTMENT has 20 characters, so substring(21)
            // turns "tentativeAppointment.start" into "start".
            case "tentativeAppointment.tentativeAppointmentId":
            case "tentativeAppointment.orderDuration":
            case "tentativeAppointment.location":
            case "tentativeAppointment.responsibleOrganisation":
            case "tentativeAppointment.end":
            case "tentativeAppointment.start":
                // Strip the "tentativeAppointment." prefix before delegating
                if (this.ourTentativeAppointment != null) for( CuraTentativeAppointmentDt value : this.ourTentativeAppointment) {
                    result.addAll(value.getFieldValuesForSearchParam(searchParam.substring(FIELD_TENTATIVEAPPOINTMENT.length() + 1)));
                } break;
            // Example: system "s" and value "v" give "s|v".
            case "identifier":   if (this.ourIdentifier != null) result.add(this.ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue()); break;
            // Each coding gives "system|code". For example, system "s" with code "A" gives "s|A",
            // and a coding without a system also adds "|A" so it can be found by code alone.
            case "code":  if (this.ourCode != null) for (CodingDt coding : this.ourCode.getCoding()) {
                String codingSystem = coding.getSystem();
                result.add(codingSystem + "|" + coding.getCode());
                if (codingSystem == null) result.add("|" + coding.getCode()); }
                break;
            // "patient" and "subject" both resolve to the subject reference, matching
            // getPatientReference.
            case "patient":
            case "subject":   if (this.ourSubject != null) result.add(this.ourSubject.getReference().getValue()); break;
        }

        // Removes entries that are null, the literal "null", or the empty string, for example a
        // date whose getValueAsString returns null.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
	}

    /**
     * The inherited Basic accessors from here down all throw. Any code that reaches them through a
     * Basic reference fails at runtime, so the underscore accessors are the only working route.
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
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt thePrimitive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theResource) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt theDate) {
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
    public Basic setSubject(ResourceReferenceDt theResource) {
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

    /**
     * Hands this resource to CuraAppointmentRota, which receives this instance rather than a copy.
     */
    @Override
    public CuraAppointmentRota wrap() {
        return new CuraAppointmentRota(this);
    }

    /**
     * Identity is by resource id alone, and both objects must be of exactly this class, so
     * subclasses never compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // An instance without an id equals nothing but itself, so two unsaved resources never
        // match even though both ids are empty.
        if (this.getId().isEmpty()) return false;
        CuraAppointmentRotaFHIR that = (CuraAppointmentRotaFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: instances with equal ids hash alike, and all id-less instances
        // share one hash, which equals never treats as a match.
        return Objects.hashCode(this.getId());
    }
}
