/*
 * Defines a profiled FHIR DSTU2 Condition resource for the HAPI model. It redeclares the supported
 * elements as its own fields with Child.REPLACE_PARENT, adds end date and source as extensions,
 * and bars the remaining parent elements with max = 0 children. Most inherited typed accessors are
 * overridden to throw UnsupportedOperationException, so callers must use the underscore-prefixed
 * accessors instead. Data arrives through setValuesFromMap, which reads a parsed map of element
 * names and extension URLs, checks that each occurs at most once, and converts each value with
 * ValueFromObjectUtil. getFieldValuesForSearchParam flattens one element into strings for search
 * matching, and equals and hashCode compare only the resource id.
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
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraDiagnosisCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The name, id and profile given here repeat FHIR_NAME, FHIR_ID and FHIR_PROFILE below, so a
 * change to one must be made to the other or the two will disagree.
 */
@ResourceDef(name = "Condition", id = "CuraDiagnosisCondition", profile = "http://curafhir.dk/p/CuraDiagnosisCondition")
@Description(value = "An object holding a condition that a patient can have documented")
public class CuraDiagnosisConditionFHIR extends Condition implements CuraFhirResource, PatientAware {

	public static final String FIELD_CODE = "code";
	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_ASSERTER = "asserter";
	public static final String FIELD_CATEGORY = "category";
	public static final String FIELD_CLINICALSTATUS = "clinicalStatus";
	public static final String FIELD_SOURCE = "source";
	public static final String FIELD_NOTES = "notes";
	public static final String FIELD_SEVERITY = "severity";
	public static final String FIELD_DATERECORDED = "dateRecorded";
	public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";

	public static final String FHIR_NAME = "Condition";
	public static final String FHIR_ID = "CuraDiagnosisCondition";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDiagnosisCondition";

    /**
     * Both URLs are keys into the "extension" multimap read by setValuesFromMap, and both are
     * passed to handleUnknownExtensions so they are not handled a second time as unknown
     * extensions.
     */
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraDiagnosisCondition/endDate"; // 0..1	date     When the condition was closed.
    public static final String EXTURL_SOURCE  = "http://curafhir.dk/x/CuraDiagnosisCondition/source";  // 0..1	String   Source of the condition.

	/**
	 * min = 1 makes the patient reference required by the profile, and the type list limits the
	 * reference target to the citizen resource class.
	 */
	@Child(name = FIELD_PATIENT, min = 1, max = 1, order = Child.REPLACE_PARENT, type = { CuraCitizenFHIR.class }) // Override same field as in
																													// super-class
	@Description(shortDefinition = "", //
			value = "Indicates the patient who the condition record is associated with")
	protected ResourceReferenceDt ourPatient;

	/**
	 * Optional, unlike the patient; the reference target is limited to the practitioner resource
	 * class.
	 */
	@Child(name = FIELD_ASSERTER, min = 0, max = 1, order = Child.REPLACE_PARENT, type = { CuraPractitionerFHIR.class }) // Override same field as
																														// in super-class, but with other
																														// type
	@Description(shortDefinition = "", //
			value = "Individual who is making the condition statement")
	protected ResourceReferenceDt ourAsserter;

	/**
	 * Required, with min = 1, and held as a plain CodeableConceptDt with no value-set binding. Its
	 * codings feed the "code" search parameter as system|code tokens.
	 */
	@Child(name = FIELD_CODE, min = 1, max = 1, order = Child.REPLACE_PARENT, type = { CodeableConceptDt.class })
	@Description(shortDefinition = "", //
			value = "Identification of the condition, problem or diagnosis.")
	protected CodeableConceptDt ourCode;

	/**
	 * Held as a DateDt with no time component; searches read it through getValueAsString.
	 */
	@Child(name = FIELD_DATERECORDED, min = 0, max = 1, order = Child.REPLACE_PARENT, type = { DateDt.class })
	@Description(shortDefinition = "", //
			value = "A date, when  the Condition statement was documented")
	protected DateDt ourDateRecorded;

	/**
	 * The annotation declares CodeableConceptDt, but the field holds the bound subtype;
	 * _getCategory and setValuesFromMap both attach the ConditionCategoryCodesEnum binder.
	 */
	@Child(name = FIELD_CATEGORY, min = 0, max = 1, order = Child.REPLACE_PARENT, type = { CodeableConceptDt.class })
	@Description(shortDefinition = "", //
			value = "A category assigned to the condition.")
	protected BoundCodeableConceptDt<ConditionCategoryCodesEnum> ourCategory;

	// Defaults to CONFIRMED
	@Child(name = FIELD_VERIFICATIONSTATUS, min = 1, max = 1, order = Child.REPLACE_PARENT, modifier = true, type = { CodeDt.class })
	@Description(shortDefinition = "", //
			value = "The verification status on the diagnosis is currently fixed to Confirmed. Will change in the future.")
    protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(
            ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

	/**
	 * modifier = true marks clinical status as a FHIR modifier element, meaning it can change how
	 * the rest of the resource is read. Consumers must not ignore it.
	 */
	@Child(name = FIELD_CLINICALSTATUS, min = 0, max = 1, order = Child.REPLACE_PARENT, modifier = true, type = { CodeDt.class })
	@Description(shortDefinition = "", //
			value = "The clinical status of the condition.")
	protected BoundCodeDt<ConditionClinicalStatusCodesEnum> ourClinicalStatus;

	/**
	 * Not bound to a value set. Its codings become system|code tokens in the same way as code and
	 * category.
	 */
	@Child(name = FIELD_SEVERITY, min = 0, max = 1, order = Child.REPLACE_PARENT, type = { CodeableConceptDt.class })
	@Description(shortDefinition = "", //
			value = "A subjective assessment of the severity of the condition as evaluated by the clinician.")
	protected CodeableConceptDt ourSeverity;

	/**
	 * A single string, with max = 1, where the base Condition's notes would otherwise sit.
	 */
	@Child(name = FIELD_NOTES, min = 0, max = 1, order = Child.REPLACE_PARENT, type = { StringDt.class })
	@Description(shortDefinition = "", //
			value = "Additional information about the Condition. This is a general notes/comments entry  for description of the Condition, its diagnosis and prognosis")
	protected StringDt ourNotes;

	@Child(name = FIELD_ENDDATE, min = 0, max = 1, type = { DateDt.class })
	@Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", //
			value = "Date stating when a condition was closed.")
	protected DateDt ourEndDate;

	/**
	 * Serialized as an extension under EXTURL_SOURCE, in the same way as the end date.
	 */
	@Child(name = FIELD_SOURCE, min = 0, max = 1, type = { StringDt.class })
	@Extension(url = EXTURL_SOURCE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", //
			value = "The source of the condition")
	protected StringDt ourSource;

	// Parent elements not supported by this profile (max = 0)
	@Child(name = "abatement", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourAbatement;

	/**
	 * Like abatement above, each max = 0 child here replaces a parent element so that the profile
	 * allows none of it. The matching inherited accessors further down throw.
	 */
	@Child(name = "bodySite", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourBodySite;

	@Child(name = "encounter", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourEncounter;

	@Child(name = "evidence", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourEvidence;

	@Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourIdentifier;

	@Child(name = "onset", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourOnset;

	@Child(name = "stage", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourStage;

	/**
	 * True only when the inherited state is empty and every one of the eleven profile fields is
	 * null or empty. ourVerificationStatus starts as CONFIRMED, so a freshly constructed instance
	 * is not empty until that field is replaced or cleared.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty()
				&& ElementUtil.isEmpty(ourSource, ourEndDate, ourPatient, ourAsserter, ourDateRecorded, ourCode, ourCategory, ourClinicalStatus, ourVerificationStatus, ourSeverity, ourNotes);
	}

	/**
	 * Only the eleven fields of this class are scanned, not any parent children. A new profile
	 * field must be added both here and to the list in isEmpty.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourSource, ourEndDate, ourPatient, ourAsserter, ourDateRecorded, ourCode, ourCategory, ourClinicalStatus,
				ourVerificationStatus, ourSeverity, ourNotes);
	}

	/**
	 * The getter creates and stores an empty element on first call, so a read leaves the field
	 * non-null. The getters that follow use the same pattern; isEmpty still treats such an element
	 * as empty, but the null checks in getFieldValuesForSearchParam then pass.
	 */
	public StringDt _getSource() {
		if (ourSource == null)
			ourSource = new StringDt();
		return ourSource;
	}

	/**
	 * Returns this for chaining. Passing null clears the field, and the next _getSource call then
	 * creates a fresh empty element.
	 */
	public CuraDiagnosisConditionFHIR _setSource(StringDt theValue) {
		ourSource = theValue;
		return this;
	}

	public DateDt _getEndDate() {
		if (ourEndDate == null)
			ourEndDate = new DateDt();
		return ourEndDate;
	}

	public CuraDiagnosisConditionFHIR _setEndDate(DateDt theValue) {
		ourEndDate = theValue;
		return this;
	}

	/**
	 * The lazy creation here is what lets getPatientReference and setPatientReference work on an
	 * instance that has no patient yet.
	 */
	public ResourceReferenceDt _getPatient() {
		if (ourPatient == null)
			ourPatient = new ResourceReferenceDt();
		return ourPatient;
	}

	public CuraDiagnosisConditionFHIR _setPatient(ResourceReferenceDt theValue) {
		ourPatient = theValue;
		return this;
	}

	public ResourceReferenceDt _getAsserter() {
		if (ourAsserter == null)
			ourAsserter = new ResourceReferenceDt();
		return ourAsserter;
	}

	public CuraDiagnosisConditionFHIR _setAsserter(ResourceReferenceDt theValue) {
		ourAsserter = theValue;
		return this;
	}

	public DateDt _getDateRecorded() {
		if (ourDateRecorded == null)
			ourDateRecorded = new DateDt();
		return ourDateRecorded;
	}

	public CuraDiagnosisConditionFHIR _setDateRecorded(DateDt theValue) {
		ourDateRecorded = theValue;
		return this;
	}

	public CodeableConceptDt _getCode() {
		if (ourCode == null)
			ourCode = new CodeableConceptDt();
		return ourCode;
	}

	public CuraDiagnosisConditionFHIR _setCode(CodeableConceptDt theValue) {
		ourCode = theValue;
		return this;
	}

	/**
	 * The binder is supplied at creation so that codes added later are tied to the
	 * ConditionCategoryCodesEnum value set.
	 */
	public BoundCodeableConceptDt<ConditionCategoryCodesEnum> _getCategory() {
		if (ourCategory == null)
			ourCategory = new BoundCodeableConceptDt<>(ConditionCategoryCodesEnum.VALUESET_BINDER);
		return ourCategory;
	}

	public CuraDiagnosisConditionFHIR _setCategory(BoundCodeableConceptDt<ConditionCategoryCodesEnum> theValue) {
		ourCategory = theValue;
		return this;
	}

	public BoundCodeDt<ConditionClinicalStatusCodesEnum> _getClinicalStatus() {
		if (ourClinicalStatus == null)
			ourClinicalStatus = new BoundCodeDt<>(ConditionClinicalStatusCodesEnum.VALUESET_BINDER);
		return ourClinicalStatus;
	}

	public CuraDiagnosisConditionFHIR _setClinicalStatus(BoundCodeDt<ConditionClinicalStatusCodesEnum> theValue) {
		ourClinicalStatus = theValue;
		return this;
	}

	/**
	 * There is no matching setter; outside this getter, only setValuesFromMap replaces the field.
	 * A null field gets a bound code with no value, not the CONFIRMED default from the
	 * initializer.
	 */
	public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
		if (ourVerificationStatus == null)
			ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
		return ourVerificationStatus;
	}

	public CodeableConceptDt _getSeverity() {
		if (ourSeverity == null)
			ourSeverity = new CodeableConceptDt();
		return ourSeverity;
	}

	public CuraDiagnosisConditionFHIR _setSeverity(CodeableConceptDt theValue) {
		ourSeverity = theValue;
		return this;
	}

	public StringDt _getNotes() {
		if (ourNotes == null)
			ourNotes = new StringDt();
		return ourNotes;
	}

	public CuraDiagnosisConditionFHIR _setNotes(StringDt theValue) {
		ourNotes = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {

		// BaseResource
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		// Contained resources are set before any element is converted, so they are already on the
		// resource when the converters receive this.
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// Proxied Extensions
		boolean hasExtension = valueMap.get("extension") != null;
		// Passes the collection of values under the source URL, or null when the map has no
		// "extension" entry, with a limit of one. The "extension" entry must be a MultiValuedMap
		// for the cast to succeed.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SOURCE) : null,
				EXTURL_SOURCE, 1);
		// The containsKey test keeps iterator().next() from running on an absent key. When the key
		// is present, only the first value is used, which the size check above has limited to one.
		this.ourSource = ValueFromObjectUtil.getValueFromObject(valueMap,
				hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_SOURCE)
						? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SOURCE)).iterator().next()
						: null,
				StringDt.class, this);
		// The same one-value check as for source, applied to the end-date extension.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDDATE) : null,
				EXTURL_ENDDATE, 1);
		this.ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap,
				hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ENDDATE)
						? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDDATE)).iterator().next()
						: null,
				DateDt.class, this);

		// Elements
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
		// The map may hold either a single object or a list, and a list is reduced to its first
		// item. A list value must therefore hold at least one item, because get(0) is read
		// directly. The same pattern repeats for every element below.
		this.ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ? ((List) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT),
				ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ASSERTER), FIELD_ASSERTER, 1);
		this.ourAsserter = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ASSERTER) instanceof List ? ((List) valueMap.get(FIELD_ASSERTER)).get(0) : valueMap.get(FIELD_ASSERTER),
				ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DATERECORDED), FIELD_DATERECORDED, 1);
		this.ourDateRecorded = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_DATERECORDED) instanceof List ? ((List) valueMap.get(FIELD_DATERECORDED)).get(0) : valueMap.get(FIELD_DATERECORDED), DateDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
		this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE),
				CodeableConceptDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CATEGORY), FIELD_CATEGORY, 1);
		// Category uses a separate helper that builds a bound concept from the category binder.
		// Neither the map nor this is passed to it, unlike the plain element conversions.
		this.ourCategory = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
				valueMap.get(FIELD_CATEGORY) instanceof List ? ((List) valueMap.get(FIELD_CATEGORY)).get(0) : valueMap.get(FIELD_CATEGORY), ConditionCategoryCodesEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CLINICALSTATUS), FIELD_CLINICALSTATUS, 1);
		// Builds a bound code against the clinical-status value set from the single value or from
		// the first list item.
		this.ourClinicalStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				valueMap.get(FIELD_CLINICALSTATUS) instanceof List ? ((List) valueMap.get(FIELD_CLINICALSTATUS)).get(0) : valueMap.get(FIELD_CLINICALSTATUS),
				ConditionClinicalStatusCodesEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
		// This replaces the CONFIRMED default set by the field initializer with the helper's
		// result for this key. The default therefore survives only on instances that are never
		// filled from a map.
		this.ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List ? ((List) valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS),
				ConditionVerificationStatusEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SEVERITY), FIELD_SEVERITY, 1);
		this.ourSeverity = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SEVERITY) instanceof List ? ((List) valueMap.get(FIELD_SEVERITY)).get(0) : valueMap.get(FIELD_SEVERITY),
				CodeableConceptDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NOTES), FIELD_NOTES, 1);
		this.ourNotes = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NOTES) instanceof List ? ((List) valueMap.get(FIELD_NOTES)).get(0) : valueMap.get(FIELD_NOTES),
				StringDt.class, this);
		// The two URLs handled above are passed as known, so only the other extensions in the map
		// go through the unknown-extension path.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_SOURCE, EXTURL_ENDDATE), valueMap);
	}

	@Override
	public IdDt getPatientReference() {
		// _getPatient is used instead of the field, so this never fails on an empty patient
		// element; it creates one and returns its reference.
		return _getPatient().getReference();
	}

	@Override
	public void setPatientReference(IdDt refToSet) {
		// Creates the patient element when it is absent and writes the reference into it.
		_getPatient().setReference(refToSet);
	}

	/**
	 * Gets the values stored in the field/element represented by provided search Param
	 *
	 * @param searchParam Search param as String
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> values = new ArrayList<>();
		// The branch is chosen by the profile field names plus "subject" and "_id". A switch on a
		// String throws NullPointerException when searchParam is null, and any unmatched name
		// falls to default and yields an empty list.
		switch (searchParam) {
		case FIELD_PATIENT:
		// "subject" shares the patient branch, so both names return the same reference value.
		case "subject":
			if (this.ourPatient != null) {
				values.add(this.ourPatient.getReference().getValue());
			}
			break;
		case FIELD_ASSERTER:
			if (this.ourAsserter != null) {
				values.add(this.ourAsserter.getReference().getValue());
			}
			break;
		case FIELD_DATERECORDED:
			if (this.ourDateRecorded != null) {
				values.add(this.ourDateRecorded.getValueAsString());
			}
			break;
		case "_id":
			// The id is added only when it is not empty, so a resource that has never been saved
			// produces no "_id" value.
			if (!this.getId().isEmpty()) {
				values.add(this.getId().getValue());
			}
			break;
		case FIELD_CATEGORY:
			if (this.ourCategory != null) {
				for (CodingDt coding : this.ourCategory.getCoding()) {
					String system = coding.getSystem();
					// Each coding yields a system|code token. With system "S" and code "X" this
					// gives "S|X". When the system is null, concatenation gives "null|X", and the
					// next step also adds "|X", so a code-only search still matches.
					values.add(system + "|" + coding.getCode());
					if (system == null) {
						values.add("|" + coding.getCode());
					}
				}
			}
			break;
		case FIELD_CODE:
			if (this.ourCode != null) {
				for (CodingDt coding : this.ourCode.getCoding()) {
					String system = coding.getSystem();
					values.add(system + "|" + coding.getCode());
					if (system == null) {
						values.add("|" + coding.getCode());
					}
				}
			}
			break;
		case FIELD_VERIFICATIONSTATUS:
			if (this.ourVerificationStatus != null) {
				// The raw code string of the bound status is used. A missing value is null and is
				// dropped by the cleanup at the end.
				values.add(this.ourVerificationStatus.getValue());
			}
			break;
		case FIELD_CLINICALSTATUS:
			if (this.ourClinicalStatus != null) {
				values.add(this.ourClinicalStatus.getValue());
			}
			break;
		case FIELD_SEVERITY:
			if (this.ourSeverity != null) {
				for (CodingDt coding : this.ourSeverity.getCoding()) {
					String system = coding.getSystem();
					values.add(system + "|" + coding.getCode());
					if (system == null) {
						values.add("|" + coding.getCode());
					}
				}
			}
			break;
		case FIELD_NOTES:
			if (this.ourNotes != null) {
				// Notes and source go through toString(), while the date branches use
				// getValueAsString().
				values.add(this.ourNotes.toString());
			}
			break;
		case FIELD_ENDDATE:
			if (this.ourEndDate != null) {
				values.add(this.ourEndDate.getValueAsString());
			}
			break;
		case FIELD_SOURCE:
			if (this.ourSource != null) {
				values.add(this.ourSource.toString());
			}
			break;
		default:
			break;
		}
		// Removes every null, literal "null" and empty string. Tokens that only contain "null",
		// such as "null|X", are kept.
		values.removeAll(Arrays.asList(null, "null", ""));
		return values;
	}

	// == Deprecated methods
	@Deprecated
	public IDatatype getAbatement() {
		// Every method in this block overrides a parent Condition accessor to throw. The values
		// live in this class's own fields, not in the fields those inherited accessors read, and
		// the unsupported elements are barred by the profile. Callers must use the underscore
		// methods or setValuesFromMap.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public IDatatype getOnset() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Use _getCategory instead, which returns the bound concept stored by this class.
	 */
	@Deprecated
	public BoundCodeableConceptDt getCategory() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public CodeableConceptDt addBodySite() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public CodeableConceptDt getBodySiteFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Use _getCode instead; the inherited getter would read the parent's code field, which this
	 * class never fills.
	 */
	@Deprecated
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public CodeableConceptDt getSeverity() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ResourceReferenceDt getAsserter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Use _getPatient or getPatientReference instead.
	 */
	@Deprecated
	public ResourceReferenceDt getPatient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition addBodySite(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition addEvidence(Evidence theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setAbatement(IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Use _setAsserter, which returns this class's type for chaining.
	 */
	@Deprecated
	public Condition setAsserter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setBodySite(List<CodeableConceptDt> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setCategory(BoundCodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setCategory(ConditionCategoryCodesEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setClinicalStatus(BoundCodeDt<ConditionClinicalStatusCodesEnum> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setCode(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setDateRecorded(DateDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setDateRecordedWithDayPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setEvidence(List<Evidence> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setIdentifier(List<IdentifierDt> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setNotes(StringDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setNotes(String theString) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setOnset(IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setPatient(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setSeverity(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setStage(Stage theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Verification status has no setter at all here; it changes only through setValuesFromMap or
	 * by mutating the element returned from _getVerificationStatus.
	 */
	@Deprecated
	public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Condition setVerificationStatus(BoundCodeDt<ConditionVerificationStatusEnum> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Evidence addEvidence() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Evidence getEvidenceFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Stage getStage() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public BoundCodeDt<ConditionClinicalStatusCodesEnum> getClinicalStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public BoundCodeDt<ConditionVerificationStatusEnum> getVerificationStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public DateDt getDateRecordedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public StringDt getNotesElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The string-returning getters in this run would read parent fields that stay unset, so they
	 * throw like the rest.
	 */
	@Deprecated
	public String getClinicalStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public String getNotes() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public String getVerificationStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Date getDateRecorded() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public List<CodeableConceptDt> getBodySite() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public List<Evidence> getEvidence() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public List<IdentifierDt> getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public CuraDiagnosisCondition wrap() {
		return new CuraDiagnosisCondition(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// An instance with an empty id equals only itself. Two unsaved instances therefore differ,
		// even though hashCode gives them the same hash, which the equals/hashCode contract
		// allows.
		if (getId().isEmpty()) return false;
		CuraDiagnosisConditionFHIR that = (CuraDiagnosisConditionFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes the id alone, which keeps it consistent with equals.
		return Objects.hashCode(getId());
	}
}
