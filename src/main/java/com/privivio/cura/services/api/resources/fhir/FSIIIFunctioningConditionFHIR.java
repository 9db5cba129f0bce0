/*
 * Models a DSTU2 Condition resource as a subclass of the library's Condition. Its own fields
 * replace the base patient, code, verificationStatus, severity, abatement and notes children, and
 * five more fields are carried as extensions keyed by URL; the other base children are declared
 * with a maximum of zero. Data enters through setValuesFromMap, which checks that each field holds
 * at most one value and converts it with ValueFromObjectUtil. The underscore accessors create
 * empty elements on first read, while the overridden base accessors throw.
 * getFieldValuesForSearchParam turns the fields into search strings, and equality and hashing use
 * only the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Condition;
import ca.uhn.fhir.model.dstu2.valueset.ConditionCategoryCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionClinicalStatusCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.fhir.common.FollowUpDt;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A resource that represents a condition in FSIII Functioning classification.
 * 
 */
@ResourceDef(name = FSIIIFunctioningConditionFHIR.FHIR_NAME, profile = FSIIIFunctioningConditionFHIR.FHIR_PROFILE, id = FSIIIFunctioningConditionFHIR.FHIR_ID)
@Description(value = "A resource that represents a condition in FSIII Functioning classification.")
public class FSIIIFunctioningConditionFHIR extends Condition  implements CuraFhirResource, PatientAware {

    /**
     * The resource keeps the base name Condition, so it serializes as a Condition; the profile URL
     * and the id set it apart from a plain Condition.
     */
    public static final String FHIR_NAME = "Condition";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/FSIIIFunctioningCondition";
    public static final String FHIR_ID = "FSIIIFunctioningCondition";
    //Extensions
    public static final String EXTURL_TARGETSEVERITY = "http://curafhir.dk/x/FSIIIFunctioningCondition/targetSeverity";
    /**
     * The unfinished, lastAssertedDate and followUp URLs sit outside the FSIIIFunctioningCondition
     * path. The targetSeverity and area URLs sit under it.
     */
    public static final String EXTURL_UNFINISHED= "http://curafhir.dk/x/unfinished";
    public static final String EXTURL_LASTASSERTEDDATE = "http://curafhir.dk/x/lastAssertedDate";
    public static final String EXTURL_FOLLOWUP= "http://curafhir.dk/x/followUp";
    public static final String EXTURL_AREA = "http://curafhir.dk/x/FSIIIFunctioningCondition/area";
    //Search params
    public static final String FIELD_TARGETSEVERITY = "targetSeverity";
    public static final String FIELD_UNFINISHED= "unfinished";
    public static final String FIELD_LASTASSERTEDDATE = "lastAssertedDate";
    public static final String FIELD_FOLLOWUP= "followUp";
    public static final String FIELD_AREA = "area";
    /**
     * In search, "subject" is accepted as a second name for this parameter and gives the same
     * reference value.
     */
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public static final String FIELD_SEVERITY = "severity";
    /**
     * When the map is read, this key is used only if "abatementDateTime" gave no value.
     */
    public static final String FIELD_ABATEMENT = "abatement";
    public static final String FIELD_NOTES = "notes";

	/**
	 * REPLACE_PARENT makes this field take the place of the base Condition patient child in the
	 * model. min = 1 marks it required, and the allowed target type is CuraCitizenFHIR.
	 */
	@Child(name = "patient", type = {CuraCitizenFHIR.class}, max = 1, min = 1, order = Child.REPLACE_PARENT)
	@Description(shortDefinition="", value = "Indicates the patient who the condition record is associated with")
	protected ResourceReferenceDt ourPatient;
    
	@Child(name = "code", type = {CodeableConceptDt.class}, max = 1, min = 1, order = Child.REPLACE_PARENT)
	@Description(shortDefinition="", value = "Identification of the condition")
	protected CodeableConceptDt ourCode;

	/**
	 * A new instance starts as CONFIRMED. setValuesFromMap replaces this with whatever the map
	 * converts to, so after a load it holds only what the input supplied.
	 */
	@Child(name = "verificationStatus", type = CodeDt.class, max = 1, min = 1, order = Child.REPLACE_PARENT, modifier = true)
	@Description(shortDefinition="", value = "The verification status to support the clinical status of the category, fixed value = 'CONFIRMED', forced by base resource CONDITION")
	protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

    /**
     * This field has no REPLACE_PARENT order and is carried as an extension under
     * EXTURL_TARGETSEVERITY rather than as a base element. The same holds for the next four
     * fields.
     */
    @Child(name = "targetSeverity", type = {CodeableConceptDt.class}, max = 1, min = 0)
	@Extension(url = EXTURL_TARGETSEVERITY, definedLocally = false, isModifier = false)
	@Description(shortDefinition="", value = "The severity of addressed condition the citizen is expected to have after a service is provided.")
    protected CodeableConceptDt ourTargetSeverity;

    @Child(name = "unfinished", type = {CuraUnfinishedDt.class}, max = 1, min = 0)
	@Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
	@Description(shortDefinition="", value = "Contains information about the last user that marked the condition as unfinished")
    protected CuraUnfinishedDt ourUnfinished;

    @Child(name = "lastAssertedDate", type = {DateTimeDt.class}, max = 1, min = 0)
	@Extension(url = EXTURL_LASTASSERTEDDATE, definedLocally = false, isModifier = false)
	@Description(shortDefinition="", value = "Date and time when the assessment of the condition was last made")
    protected DateTimeDt ourLastAssertedDate;

    @Child(name = "followUp", type = {FollowUpDt.class}, max = 1, min = 0)
	@Extension(url = EXTURL_FOLLOWUP, definedLocally = false, isModifier = false)
	@Description(shortDefinition="", value = "The organizational unit responsible of doing the follow up of the condition.")
    protected FollowUpDt ourFollowUp;

    /**
     * This field is declared required (min = 1) even though it travels as an extension.
     * setValuesFromMap leaves it null when the extension is absent.
     */
    @Child(name = "area", type = {CodingDt.class}, max = 1, min = 1)
	@Extension(url = EXTURL_AREA, definedLocally = false, isModifier = false)
	@Description(shortDefinition="", value = "Identification of the area the condition is within, e.g. mental health")
    protected CodingDt ourArea;

    /**
     * These three fields replace the base severity, abatement and notes children. The base
     * accessors for them throw, so they are reached only through the underscore methods.
     */
    @Child(name = "severity", type = {CodeableConceptDt.class}, max = 1, min = 0, order = Child.REPLACE_PARENT)
	@Description(shortDefinition="", value = "A subjective assessment of the severity of the condition as evaluated by the clinician.")
    protected CodeableConceptDt ourSeverity;

    @Child(name = "abatement", type = {DateTimeDt.class}, max = 1, min = 0, order = Child.REPLACE_PARENT)
	@Description(shortDefinition="", value = "A date, when the Condition statement was ended")
    protected DateTimeDt ourAbatement;

    @Child(name = "notes", type = {StringDt.class}, max = 1, min = 0, order = Child.REPLACE_PARENT)
	@Description(shortDefinition="", value = "Additional information about the Condition. This is a general notes/comments entry  for description of the Condition")
    protected StringDt ourNotes;

	/**
	 * max = 0 with REPLACE_PARENT declares that none of these base Condition elements may appear.
	 * Their base accessors are overridden further down to throw UnsupportedOperationException.
	 */
	@Deprecated @Child(name = "category", max = 0, min = 0, order = Child.REPLACE_PARENT) protected IElement ourCategory;
	@Deprecated @Child(name = "clinicalStatus", max = 0, min = 0, order = Child.REPLACE_PARENT) protected IElement ourClinicalStatus;
	@Deprecated @Child(name = "encounter", max = 0, min = 0, order = Child.REPLACE_PARENT) protected IElement ourEncounter;
	@Deprecated @Child(name = "dateRecorded", max = 0, min = 0, order = Child.REPLACE_PARENT) protected IElement ourDateRecorded;
	@Deprecated @Child(name = "identifier", max = 0, min = 0, order = Child.REPLACE_PARENT) protected IElement ourIdentifier;
	@Deprecated @Child(name = "asserter", max = 0, min = 0, order = Child.REPLACE_PARENT) protected IElement ourAsserter;
	@Deprecated @Child(name = "bodySite", max = 0, min = 0, order = Child.REPLACE_PARENT) protected IElement ourBodySite;
	@Deprecated @Child(name = "stage", max = 0, min = 0, order = Child.REPLACE_PARENT) protected IElement ourStage;
	@Deprecated @Child(name = "evidence", max = 0, min = 0, order = Child.REPLACE_PARENT) protected IElement ourEvidence;
	@Deprecated @Child(name = "onset", max = 0, min = 0, order = Child.REPLACE_PARENT) protected IElement ourOnset;

	/**
	 * The resource counts as empty only when the base part and all eleven own fields are empty; a
	 * null field counts as empty, the same as a blank element.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourTargetSeverity, ourUnfinished, ourLastAssertedDate, ourFollowUp, ourArea, ourPatient, ourCode, ourVerificationStatus, ourSeverity, ourAbatement, ourNotes);
	}

    /**
     * Collects the populated elements of the requested type from the same eleven fields that
     * isEmpty checks. A field added to the class must be listed both here and in isEmpty, or it is
     * skipped by both.
     */
    @SuppressWarnings("unchecked")
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourTargetSeverity, ourUnfinished, ourLastAssertedDate, ourFollowUp, ourArea, ourPatient, ourCode, ourVerificationStatus, ourSeverity, ourAbatement, ourNotes);
	}

    /**
     * Never returns null: on the first call it stores a new empty element and returns it. Reading
     * a field this way therefore leaves it non-null, and later null checks such as those in
     * getFieldValuesForSearchParam then see it as present.
     */
    public CodeableConceptDt _getTargetSeverity() {
		if (ourTargetSeverity == null)
			ourTargetSeverity = new CodeableConceptDt();
        return ourTargetSeverity;
    }

    /**
     * Accepts null, which clears the extension value, and returns this so that setter calls can be
     * chained; the other underscore setters work the same way.
     */
    public FSIIIFunctioningConditionFHIR _setTargetSeverity(CodeableConceptDt theTargetSeverity) {
        ourTargetSeverity = theTargetSeverity;
        return this;
    }

    public CuraUnfinishedDt _getUnfinished() {
		if (ourUnfinished == null)
			ourUnfinished = new CuraUnfinishedDt();
        return ourUnfinished;
    }

    public FSIIIFunctioningConditionFHIR _setUnfinished(CuraUnfinishedDt theUnfinished) {
        ourUnfinished = theUnfinished;
        return this;
    }

    public DateTimeDt _getLastAssertedDate() {
		if (ourLastAssertedDate == null)
			ourLastAssertedDate = new DateTimeDt();
        return ourLastAssertedDate;
    }

    public FSIIIFunctioningConditionFHIR _setLastAssertedDate( DateTimeDt theLastAssertedDate) {
        ourLastAssertedDate = theLastAssertedDate;
        return this;
    }

    public FollowUpDt _getFollowUp() {
		if (ourFollowUp == null)
			ourFollowUp = new FollowUpDt();
		return ourFollowUp;
    }

    public FSIIIFunctioningConditionFHIR _setFollowUp(FollowUpDt theFollowUp) {
        ourFollowUp = theFollowUp;
        return this;
    }

   public CodingDt _getArea() {
		if (ourArea == null)
			ourArea = new CodingDt();
       return ourArea;
   }

    public FSIIIFunctioningConditionFHIR _setArea(CodingDt theArea) {
        ourArea = theArea;
        return this;
    }

    /**
     * Also used by the PatientAware methods below, so reading or writing the patient reference
     * through them first creates an empty ResourceReferenceDt if none exists.
     */
    public ResourceReferenceDt _getPatient() {
		if (ourPatient == null)
			ourPatient = new ResourceReferenceDt();
		return ourPatient;
    }

    /**
     * Writes into the reference object owned by this resource, so other fields of an existing
     * reference are kept and only its reference id changes.
     */
    @Override
    public void setPatientReference(IdDt theReference) {
    	_getPatient().setReference(theReference);
    }

    /**
     * Never null at the outer level, because _getPatient creates the holder. The IdDt it returns
     * may still carry no value.
     */
    @Override
	public IdDt getPatientReference() {
    	return _getPatient().getReference();
	}

    public FSIIIFunctioningConditionFHIR _setPatient(ResourceReferenceDt thePatient) {
    	ourPatient = thePatient;
       return this;
    }

    public CodeableConceptDt _getCode() {
		if (ourCode == null)
			ourCode = new CodeableConceptDt();
        return ourCode;
    }

    public FSIIIFunctioningConditionFHIR _setCode(CodeableConceptDt theCode) {
    	ourCode = theCode;
        return this;
    }

    /**
     * There is no underscore setter. If loading left the field null, this call creates a bound
     * code with no value, not the CONFIRMED default.
     */
    public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
		if (ourVerificationStatus ==null)
			ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER);
       return ourVerificationStatus;
    }

    public CodeableConceptDt _getSeverity() {
		if (ourSeverity == null)
			ourSeverity = new CodeableConceptDt();
        return ourSeverity;
    }

    public FSIIIFunctioningConditionFHIR _setSeverity(CodeableConceptDt theSeverity) {
    	ourSeverity = theSeverity;
        return this;
    }

    public DateTimeDt _getAbatement() {
		if (ourAbatement == null)
			ourAbatement = new DateTimeDt();
        return ourAbatement;
    }

    public FSIIIFunctioningConditionFHIR _setAbatement(DateTimeDt theAbatement) {
    	ourAbatement = theAbatement;
        return this;
    }

    /**
     * Lazily creates an empty StringDt like the other getters, so callers can set a value on the
     * returned element directly.
     */
    public StringDt _getNotes()  {
		if (ourNotes == null)
			ourNotes = new StringDt();
        return ourNotes;
    }

    public FSIIIFunctioningConditionFHIR _setNotes(StringDt theNotes) {
    	ourNotes = theNotes;
        return this;
    }

	/**
	 * Fills the resource from a map of already-parsed input. Id and contained resources are set
	 * first, then the extension fields, then the plain fields, and finally any leftover
	 * extensions. Each field is first checked to hold at most one value, then converted by
	 * ValueFromObjectUtil with this resource passed as context.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setValuesFromMap(Map<String, Object> theValues) {
		setId(ValueFromObjectUtil.getIdFromObject(theValues));
		setContained(ValueFromObjectUtil.createContainedFromObject(theValues.get("contained")));

		// Extensions are expected as a MultiValuedMap from URL to values. If there is no
		// "extension" entry, every extension lookup below passes null, and the matching field is
		// set to whatever getValueFromObject returns for null.
		MultiValuedMap<String, Object> theExtensions = theValues.get("extension") != null? (MultiValuedMap<String, Object>) theValues.get("extension") : null;

		// After the size check, only the first value under the URL is taken from the iterator. The
		// containsKey guard keeps the iterator from being asked for a value that is not there.
		ValueFromObjectUtil.validateMaxSizeOfList(theExtensions != null ? theExtensions.get(EXTURL_TARGETSEVERITY) : null, EXTURL_TARGETSEVERITY, 1);
		ourTargetSeverity = ValueFromObjectUtil.getValueFromObject(theValues, theExtensions != null && theExtensions.containsKey(EXTURL_TARGETSEVERITY) ? theExtensions.get(EXTURL_TARGETSEVERITY).iterator().next() : null, CodeableConceptDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(theExtensions != null ? theExtensions.get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
		ourUnfinished = ValueFromObjectUtil.getValueFromObject(theValues, theExtensions != null && theExtensions.containsKey(EXTURL_UNFINISHED) ? theExtensions.get(EXTURL_UNFINISHED).iterator().next() : null, CuraUnfinishedDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(theExtensions != null ? theExtensions.get(EXTURL_LASTASSERTEDDATE) : null, EXTURL_LASTASSERTEDDATE, 1);
		ourLastAssertedDate = ValueFromObjectUtil.getValueFromObject(theValues, theExtensions != null && theExtensions.containsKey(EXTURL_LASTASSERTEDDATE) ? theExtensions.get(EXTURL_LASTASSERTEDDATE).iterator().next() : null, DateTimeDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(theExtensions != null ? theExtensions.get(EXTURL_FOLLOWUP) : null, EXTURL_FOLLOWUP, 1);
		ourFollowUp = ValueFromObjectUtil.getValueFromObject(theValues, theExtensions != null && theExtensions.containsKey(EXTURL_FOLLOWUP) ? theExtensions.get(EXTURL_FOLLOWUP).iterator().next() : null, FollowUpDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(theExtensions != null ? theExtensions.get(EXTURL_AREA) : null, EXTURL_AREA, 1);
		ourArea = ValueFromObjectUtil.getValueFromObject(theValues, theExtensions != null && theExtensions.containsKey(EXTURL_AREA) ? theExtensions.get(EXTURL_AREA).iterator().next() : null, CodingDt.class, this);

		// Plain fields may arrive as a single object or as a list. A list is first checked to hold
		// at most one entry, then its element at index 0 is used; a non-list value is passed
		// through unchanged.
		ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_PATIENT), FIELD_PATIENT, 1);
		ourPatient = ValueFromObjectUtil.getValueFromObject(theValues,	theValues.get(FIELD_PATIENT) instanceof List<?> ? ((List) theValues.get(FIELD_PATIENT)).get(0) : theValues.get(FIELD_PATIENT), ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_CODE), FIELD_CODE, 1);
		ourCode = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get(FIELD_CODE) instanceof List<?> ? ((List) theValues.get(FIELD_CODE)).get(0) : theValues.get(FIELD_CODE), CodeableConceptDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
		// The verification status goes through the value-set binder instead of getValueFromObject.
		// The CONFIRMED default from the field initializer is replaced by this result, even when
		// it is null.
		ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(theValues.get(FIELD_VERIFICATIONSTATUS) instanceof List<?> ? ((List) theValues.get(FIELD_VERIFICATIONSTATUS)).get(0) : theValues.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_SEVERITY), FIELD_SEVERITY, 1);
		ourSeverity = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get(FIELD_SEVERITY) instanceof List<?> ? ((List) theValues.get(FIELD_SEVERITY)).get(0) : theValues.get(FIELD_SEVERITY), CodeableConceptDt.class, this);

		// "abatementDateTime" is tried first, and "abatement" only if that left the field null.
		// Both blocks test the field as it stands, so on an instance that already holds an
		// abatement neither key is read and the old value stays.
		if (ourAbatement == null) {
			ValueFromObjectUtil.validateMaxSizeOfList(theValues.get("abatementDateTime"), "abatementDateTime", 1);
			ourAbatement = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get("abatementDateTime") instanceof List<?> ? ((List) theValues.get("abatementDateTime")).get(0) : theValues.get("abatementDateTime"), DateTimeDt.class, this);
		}
		if (ourAbatement == null) {
			ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_ABATEMENT), FIELD_ABATEMENT, 1);
			ourAbatement = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get(FIELD_ABATEMENT) instanceof List<?> ? ((List) theValues.get(FIELD_ABATEMENT)).get(0) : theValues.get(FIELD_ABATEMENT), DateTimeDt.class, this);
		}

		// Notes, like the other plain fields, are replaced on every call. Unlike abatement they
		// have no null guard, so a second load with no notes key clears them.
		ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_NOTES), FIELD_NOTES, 1);
		ourNotes = ValueFromObjectUtil.getValueFromObject(theValues, theValues.get(FIELD_NOTES) instanceof List<?> ? ((List) theValues.get(FIELD_NOTES)).get(0) : theValues.get(FIELD_NOTES), StringDt.class, this);

		// Passes the five URLs handled above so that handleUnknownExtensions can treat any other
		// extension in the map separately.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_TARGETSEVERITY, EXTURL_UNFINISHED, EXTURL_LASTASSERTEDDATE, EXTURL_FOLLOWUP, EXTURL_AREA), theValues);
	}

	/**
	 * Returns the string values that a search on the named parameter would match. An unknown name,
	 * or an unset field, gives an empty list. Entries that are null, "null" or empty are dropped
	 * before returning.
	 */
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		List<String> theTokenParams = new ArrayList<>();
		switch (theSearchParam) {
			case FIELD_PATIENT:
			case "subject":
				// Adds the raw reference value. If the reference exists but has no value, the null
				// added here is removed at the end.
				if (ourPatient != null) theTokenParams.add(ourPatient.getReference().getValue());
				break;
			case FIELD_CODE:
				if (ourCode != null) {
					for (CodingDt codingDt : ourCode.getCoding()) {
						String theSystem = codingDt.getSystem();
						// Each coding adds "system|code". When the system is null, concatenation
						// also yields the text "null|code", so "|code" is added as well. For
						// example, a coding with no system and code "X" gives both "null|X" and
						// "|X".
						theTokenParams.add(theSystem + "|" + codingDt.getCode());
						if(theSystem == null) {
							theTokenParams.add("|" + codingDt.getCode());
						}
					}
				}
				break;
			// Uses the id from the base resource and skips it when empty, so a resource that was
			// never given an id matches no "_id" search.
			case "_id": if (!getId().isEmpty()) theTokenParams.add(getId().getValue()); break;
			case FIELD_TARGETSEVERITY:
				if (ourTargetSeverity != null) {
					for (CodingDt codingDt : ourTargetSeverity.getCoding()) {
						String theSystem = codingDt.getSystem();
						theTokenParams.add(theSystem + "|" + codingDt.getCode());
						if(theSystem == null) {
							theTokenParams.add("|" + codingDt.getCode());
						}
					}
				}
				break;
			case FIELD_SEVERITY:
				if (ourSeverity != null) {
					for (CodingDt codingDt : ourSeverity.getCoding()) {
						String theSystem = codingDt.getSystem();
						theTokenParams.add(theSystem + "|" + codingDt.getCode());
						if(theSystem == null) {
							theTokenParams.add("|" + codingDt.getCode());
						}
					}
				}
				break;
			case FIELD_VERIFICATIONSTATUS:
				// Adds the plain code value of the bound status, with no system prefix, unlike the
				// other coded parameters.
				if (ourVerificationStatus != null) theTokenParams.add(ourVerificationStatus.getValue());
				break;
            // Area is a single CodingDt rather than a CodeableConcept, so exactly one
            // "system|code" entry is built, plus "|code" when the system is null.
            case FIELD_AREA:
                if (ourArea != null) {
                    String theSystem = ourArea.getSystem();
                    theTokenParams.add(theSystem + "|" + ourArea.getCode());
                    if(theSystem == null) {
                        theTokenParams.add("|" + ourArea.getCode());
                    }
                }
                break;
			//Not token params
			case FIELD_LASTASSERTEDDATE: if(ourLastAssertedDate != null) theTokenParams.add(ourLastAssertedDate.getValueAsString()); break;
			case FIELD_ABATEMENT: if(ourAbatement != null) theTokenParams.add(ourAbatement.getValueAsString()); break;
			case FIELD_NOTES: if (ourNotes != null) theTokenParams.add(ourNotes.toString()); break;
			//followUp and unfinished contain subparts, which are passed on without the prefix
			case "followUp.followupDate":
			case "followUp.responsibleFollowupOrganization":
				if (ourFollowUp != null) {
					theTokenParams.addAll(ourFollowUp.getFieldValuesForSearchParam(theSearchParam.substring((FIELD_FOLLOWUP +".").length())));
				}
				break;
			// The "unfinished." prefix is 11 characters long, so "unfinished.date" reaches
			// CuraUnfinishedDt as "date".
			case "unfinished.date":
			case "unfinished.practitioner":
				if (ourUnfinished != null) {
					theTokenParams.addAll(ourUnfinished.getFieldValuesForSearchParam(theSearchParam.substring((FIELD_UNFINISHED +".").length())));
				}
				break;
			default:
				break;
		}
		// Arrays.asList accepts a null element, so removeAll here drops every null entry as well
		// as each "null" and "" string, however many times each appears.
		theTokenParams.removeAll(Arrays.asList(null, "null", ""));
		return theTokenParams;
	}

	/**
	 * Each overridden base accessor from here on throws UnsupportedOperationException. The
	 * replaced elements live in this class's own fields, reached through the underscore methods,
	 * and the remaining base elements are declared with max = 0.
	 */
	@Override @Deprecated
	public Condition setAsserter(ResourceReferenceDt asserter) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public ResourceReferenceDt getAsserter()  {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Callers needing the patient must use _getPatient or getPatientReference instead.
	 */
	@Override @Deprecated
	public ResourceReferenceDt getPatient() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setPatient(ResourceReferenceDt thePatient) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setCode(CodeableConceptDt theCode) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public CodeableConceptDt getSeverity() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setSeverity(CodeableConceptDt theSeverity) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setClinicalStatus(BoundCodeDt<ConditionClinicalStatusCodesEnum> theBoundCodeDt) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theConditionClinicalStatusCodesEnum) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public BoundCodeDt<ConditionClinicalStatusCodesEnum> getClinicalStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public String getClinicalStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setBodySite(List<CodeableConceptDt> bodySite){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public List<CodeableConceptDt> getBodySite() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public CodeableConceptDt getBodySiteFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition addBodySite(CodeableConceptDt theBodySite) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public CodeableConceptDt addBodySite() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setCategory(BoundCodeableConceptDt theCategory){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setCategory(ConditionCategoryCodesEnum theCategory){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public BoundCodeableConceptDt getCategory(){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setDateRecorded(DateDt theDate){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setDateRecordedWithDayPrecision(Date theDate){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public DateDt getDateRecordedElement(){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Date getDateRecorded(){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setEncounter(ResourceReferenceDt theEncounter){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public ResourceReferenceDt getEncounter(){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition.Evidence getEvidenceFirstRep(){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setEvidence(List<Evidence> theEvidence){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public List<Evidence> getEvidence() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition addEvidence(Evidence theEvidence) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Evidence addEvidence() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public IdentifierDt getIdentifierFirstRep(){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setIdentifier(List<IdentifierDt> theIdentifier){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public List<IdentifierDt> getIdentifier(){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition addIdentifier(IdentifierDt theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setOnset(IDatatype onset){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public IDatatype getOnset(){
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Abatement is held only as the DateTimeDt in ourAbatement, reached through _getAbatement and
	 * _setAbatement rather than the base choice-type methods.
	 */
	@Override @Deprecated
	public Condition setAbatement(IDatatype abatement){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public IDatatype getAbatement(){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setStage(Stage theStage){
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Stage getStage() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * The verification status is read through _getVerificationStatus. It has no underscore setter,
	 * so outside this class it is set by changing the returned element or by loading from a map.
	 */
	@Override @Deprecated
	public Condition setVerificationStatus(BoundCodeDt<ConditionVerificationStatusEnum> theBoundCodeDt) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setVerificationStatus(ConditionVerificationStatusEnum theConditionVerificationStatusEnum) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public BoundCodeDt<ConditionVerificationStatusEnum> getVerificationStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public String getVerificationStatus()  {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public StringDt getNotesElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public String getNotes()  {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setNotes(StringDt theNotes) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override @Deprecated
	public Condition setNotes(String theNotes) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Builds a new FSIIIFunctioningCondition around this same instance each time it is called.
	 */
	@Override
	public FSIIIFunctioningCondition wrap() {
		return new FSIIIFunctioningCondition(this);
	}
	
	/**
	 * Two distinct instances are equal only when they are the same class and share a non-empty id;
	 * other fields are ignored. A resource with an empty id equals only itself.
	 */
	@Override
	public boolean equals(Object obj) {
    	if (this == obj) return true;
    	if (obj == null || getClass() != obj.getClass() || getId().isEmpty()) return false;
        FSIIIFunctioningConditionFHIR that = (FSIIIFunctioningConditionFHIR) obj;
        return Objects.equals(getId(), that.getId());
    }
	
	/**
	 * Hashes the id alone, matching equals. Instances with empty ids may share a hash code while
	 * never being equal, which is still consistent.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}
	
}
