package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.ClinicalImpression;
import ca.uhn.fhir.model.dstu2.valueset.ClinicalImpressionStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalImpression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Description("An object holding a clinical impression for the patient")
@ResourceDef(profile = CuraClinicalImpressionFHIR.FHIR_PROFILE, name = CuraClinicalImpressionFHIR.FHIR_NAME, id = CuraClinicalImpressionFHIR.FHIR_ID)
public class CuraClinicalImpressionFHIR extends ClinicalImpression implements CuraFhirResource, PatientAware {
	/**
	 * Resource name for FHIR engine used in code for ease of use, checks and type detection etc.
	 */
	public static final String FHIR_NAME = "ClinicalImpression";

	/**
	 * FHIR ID for resource for ease of use,
	 */
	public static final String FHIR_ID = "Cura" + FHIR_NAME;

	/**
	 * Profile URL for the clinical impression resource
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;


	/**
	 * Holder for patient being assessed
	 */
	@Child(name = FIELD_PATIENT, order = -2, min = 1, max = 1, summary = true,
			type = { CuraCitizenFHIR.class })
	@Description(shortDefinition = "", value = "The patient being assessed")
	protected ResourceReferenceDt ourPatient;

	/**
	 * This constant is also the JSON/XML key read in setValuesFromMap and the search parameter
	 * name, so renaming it changes all three.
	 */
	public static final String FIELD_PATIENT = "patient";

	/**
	 * Holder for clinician reference
	 */
	@Child(name = FIELD_ASSESSOR, order = -2, min = 1, max = 1, summary = true,
			type = { CuraPractitionerFHIR.class })
	@Description(shortDefinition = "", value = "The clinician performing the assessment")
	protected ResourceReferenceDt ourAssessor;

	public static final String FIELD_ASSESSOR = "assessor";

	/**
	 * Workflow status of the assessment
	 */
	@Child(name = FIELD_STATUS, order = -2, min = 1, max = 1, modifier = true, summary = true, type = CodeDt.class)
	@Description(shortDefinition = "", value = "Identifies the workflow status of the assessment")
	protected BoundCodeDt<ClinicalImpressionStatusEnum> ourStatus;

	public static final String FIELD_STATUS = "status";

	/**
	 * Field containing assessment date. This is NOT the date when the record was created, but the (estimated) date when
	 * the assessment was carried out
	 */
	@Child(name = FIELD_DATE, order = -2, min = 0, max = 1, summary = true, type = DateTimeDt.class)
	@Description(shortDefinition = "", value = "The point in time at which the assessment was concluded (not when it was recorded)")
	protected DateTimeDt ourDate;

	public static final String FIELD_DATE = "date";

	/**
	 * Field containing the context and cause of the assessment
	 */
	@Child(name = FIELD_DESCRIPTION, order = -2, min = 0, max = 1, summary = true, type = StringDt.class)
	@Description(shortDefinition = "", value = "A summary of the context and/or cause of the assessment - why / where was it peformed, and what patient events/sstatus prompted it")
	protected StringDt ourDescription;

	public static final String FIELD_DESCRIPTION = "description";

	/**
	 * Holds the custom investigations set performed as part of assessment
	 */
	@Child(name = FIELD_INVESTIGATIONS, order = -2, min = 0, max = 1, type = { _Investigations.class })
	@Description(shortDefinition = "", value = "One or more sets of investigations (signs, symptions, etc.). The actual grouping of investigations vary greatly depending on the type and context of the assessment. These investigations may include data generated during the assessment process, or data previously generated and recorded that is pertinent to the outcomes")
	protected _Investigations ourInvestigations;

	public static final String FIELD_INVESTIGATIONS = "investigations";

	/**
	 * Text summary of the investigations and the diagnosis
	 */
	@Child(name = FIELD_SUMMARY, order = -2, min = 0, max = 1, type = StringDt.class)
	@Description(shortDefinition = "", value = "A text summary of the investigations and the diagnosis")
	protected StringDt ourSummary;

	public static final String FIELD_SUMMARY = "summary";

	/**
	 * Estimate of outcome decided from information collected from the patient
	 */
	@Child(name = FIELD_PROGNOSIS, order = -2, min = 0, max = 1, type = StringDt.class)
	@Description(shortDefinition = "", value = "Estimate of likely outcome")
	protected StringDt ourPrognosis;

	public static final String FIELD_PROGNOSIS = "prognosis";

	/**
	 * Plan of action for the assessed patient detailing what next action is to be taken
	 */
	@Child(name = FIELD_PLAN, order = -2, min = 0, max = 1, type = { CuraCarePlanFHIR.class })
	@Description(shortDefinition = "", value = "Plan of action after assessment")
	protected ResourceReferenceDt ourPlan;

	public static final String FIELD_PLAN = "plan";

	/**
	 * Object that holds the reference to problems and conditions in general form (from triage or other source) that may
	 * or may not have been evaluated in the assessment
	 */
	@Child(name = FIELD_PROBLEM, order = -2, min = 0, max = Child.MAX_UNLIMITED, summary = true, type = {
			CuraFunctioningConditionFHIR.class, CuraHealthConditionFHIR.class })
	@Description(shortDefinition = "", value = "This a list of the general problems/conditions for a patient")
	protected List<ResourceReferenceDt> ourProblem;

	public static final String FIELD_PROBLEM = "problem";

	/**
	 * Elements of the base resource that are not used (max = 0)
	 */
	@Child(name = "action", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourAction;

	@Child(name = "finding", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourFinding;

	@Child(name = "previous", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourPrevious;

	@Child(name = "protocol", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourProtocol;

	@Child(name = "resolved", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourResolved;

	@Child(name = "ruledOut", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourRuledOut;

	@Child(name = "trigger", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourTrigger;

	@Override public boolean isEmpty() {
		// An element counts as empty only when the base resource and every field declared here are
		// empty. Any new @Child field must be added to this list and to the list in
		// getAllPopulatedChildElementsOfType, or its content is ignored.
		return super.isEmpty() && ElementUtil
				.isEmpty(ourPatient, ourAssessor, ourStatus, ourDate, ourDescription, ourProblem, ourInvestigations,
						ourSummary, ourPrognosis, ourPlan);
	}

	@Override public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		return ElementUtil
				.allPopulatedChildElements(theType, ourPatient, ourAssessor, ourStatus, ourDate, ourDescription,
						ourProblem, ourInvestigations, ourSummary, ourPrognosis, ourPlan);
	}

	/**
	 * Patient holder
	 *
	 * @return Object holding patient reference
	 */
	public ResourceReferenceDt _getPatient() {
		// Lazy creation means this getter never returns null. Calling it, even just to read,
		// leaves an empty holder in the field. The other _get accessors behave the same way.
		if (ourPatient == null) {
			ourPatient = new ResourceReferenceDt();
		}
		return ourPatient;
	}

	/**
	 * Setter for patient holder
	 *
	 * @param theValue
	 * 		Object holding patient reference
	 */
	public CuraClinicalImpressionFHIR _setPatient(ResourceReferenceDt theValue) {
		ourPatient = theValue;
		return this;
	}

	/**
	 * Getter for assessor holder
	 *
	 * @return Object holding assessor reference
	 */
	public ResourceReferenceDt _getAssessor() {
		if (ourAssessor == null) {
			ourAssessor = new ResourceReferenceDt();
		}
		return ourAssessor;
	}

	/**
	 * Setter for assessor holder
	 *
	 * @param theValue
	 * 		Object holding assessor reference
	 */
	public CuraClinicalImpressionFHIR _setAssessor(ResourceReferenceDt theValue) {
		ourAssessor = theValue;
		return this;
	}

	/**
	 * Getter for assessment status holder
	 *
	 * @return Object holding assessment status
	 */
	public BoundCodeDt<ClinicalImpressionStatusEnum> _getStatus() {
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<>(ClinicalImpressionStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * Setter for assessment status holder
	 *
	 * @param theValue
	 * 		Object holding assessment status
	 */
	public CuraClinicalImpressionFHIR _setStatus(BoundCodeDt<ClinicalImpressionStatusEnum> theValue) {
		ourStatus = theValue;
		return this;
	}

	/**
	 * Getter for date element
	 *
	 * @return Object holding date
	 */
	public DateTimeDt _getDate() {
		if (ourDate == null) {
			ourDate = new DateTimeDt();
		}
		return ourDate;
	}

	/**
	 * Setter for date element
	 *
	 * @param theValue
	 * 		Object holding date
	 */
	public CuraClinicalImpressionFHIR _setDate(DateTimeDt theValue) {
		ourDate = theValue;
		return this;
	}

	/**
	 * Getter for description element
	 *
	 * @return Object holding description
	 */
	public StringDt _getDescription() {
		if (ourDescription == null) {
			ourDescription = new StringDt();
		}
		return ourDescription;
	}

	/**
	 * Setter for description element
	 *
	 * @param theValue
	 * 		Object holding description
	 */
	public CuraClinicalImpressionFHIR _setDescription(StringDt theValue) {
		ourDescription = theValue;
		return this;
	}

	/**
	 * List holder for problems
	 *
	 * @return List holding problem
	 */
	public List<ResourceReferenceDt> _getProblem() {
		if (ourProblem == null) {
			ourProblem = new ArrayList<>();
		}
		return ourProblem;
	}

	/**
	 * Setter for problem list
	 *
	 * @param theValue
	 * 		List holding problem
	 */
	public CuraClinicalImpressionFHIR _setProblem(List<ResourceReferenceDt> theValue) {
		ourProblem = theValue;
		return this;
	}

	/**
	 * Holder for investigations
	 *
	 * @return Object holding investigations
	 */
	public _Investigations _getInvestigations() {
		if (ourInvestigations == null) {
			ourInvestigations = new _Investigations();
		}
		return ourInvestigations;
	}

	/**
	 * Setter for investigations
	 *
	 * @param theValue
	 * 		Object holding investigations
	 */
	public CuraClinicalImpressionFHIR _setInvestigations(_Investigations theValue) {
		ourInvestigations = theValue;
		return this;
	}

	/**
	 * Getter for summary/conclusion
	 *
	 * @return Object holding summary/conclusions
	 */
	public StringDt _getSummary() {
		if (ourSummary == null) {
			ourSummary = new StringDt();
		}
		return ourSummary;
	}

	/**
	 * Setter for summary/conclusions
	 *
	 * @param theValue
	 * 		Object holding summary/conclusions
	 */
	public CuraClinicalImpressionFHIR _setSummary(StringDt theValue) {
		ourSummary = theValue;
		return this;
	}

	/**
	 * Getter prognosis
	 *
	 * @return Object holding prognosis
	 */
	public StringDt _getPrognosis() {
		if (ourPrognosis == null) {
			ourPrognosis = new StringDt();
		}
		return ourPrognosis;
	}

	/**
	 * Setter for prognosis
	 *
	 * @param theValue
	 * 		Object holding prognosis
	 */
	public CuraClinicalImpressionFHIR _setPrognosis(StringDt theValue) {
		ourPrognosis = theValue;
		return this;
	}

	/**
	 * Getter for action plan, that must be implemented after assessment
	 *
	 * @return Object holding plan
	 */
	public ResourceReferenceDt _getPlan() {
		if (ourPlan == null) {
			ourPlan = new ResourceReferenceDt();
		}
		return ourPlan;
	}

	/**
	 * Setter for action plan, that must be implemented after assessment
	 *
	 * @param theValue
	 * 		Object holding plan
	 */
	public CuraClinicalImpressionFHIR _setPlan(ResourceReferenceDt theValue) {
		ourPlan = theValue;
		return this;
	}

	/**
	 * Method to set values from map. Used to generate objects for transmission from JSON or XML payloads
	 *
	 * @param valueMap
	 * 		Map holding values to use
	 */
	@Override public void setValuesFromMap(final Map<String, Object> valueMap) {

		// Id and contained resources are set before any field is read. References among the fields
		// are resolved through this resource, which is passed as the last argument of every
		// getValueFromObject call.
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		Object extensionObject = valueMap.get("extension");

		// Patient reference
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
		Object patientObject = valueMap.get(FIELD_PATIENT);
		ourPatient = ValueFromObjectUtil
				.getValueFromObject(valueMap, patientObject instanceof List ? ((List) patientObject).get(0) : patientObject,
						ResourceReferenceDt.class, this);

		// Now the Practitioner reference
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ASSESSOR), FIELD_ASSESSOR, 1);
		Object practitionerObject = valueMap.get(FIELD_ASSESSOR);
		ourAssessor = ValueFromObjectUtil.getValueFromObject(valueMap,
				practitionerObject instanceof List ? ((List) practitionerObject).get(0) : practitionerObject,
				ResourceReferenceDt.class, this);

		// Status
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		Object statusObject = valueMap.get(FIELD_STATUS);
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				statusObject instanceof List ? ((List) statusObject).get(0) : statusObject,
				ClinicalImpressionStatusEnum.VALUESET_BINDER);

		// Date
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DATE), FIELD_DATE, 1);
		Object dateObject = valueMap.get(FIELD_DATE);
		ourDate = ValueFromObjectUtil
				.getValueFromObject(valueMap, dateObject instanceof List ? ((List) dateObject).get(0) : dateObject,
						DateTimeDt.class, this);

		// Description
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
		Object descriptionObject = valueMap.get(FIELD_DESCRIPTION);
		ourDescription = ValueFromObjectUtil
				.getValueFromObject(valueMap, descriptionObject instanceof List ? ((List) descriptionObject).get(0) : descriptionObject,
						StringDt.class, this);

		// Now get the problems
		ourProblem = ValueFromObjectUtil
				.getValueFromObjectInList(valueMap, valueMap.get(FIELD_PROBLEM), ResourceReferenceDt.class, this);

		// Now handle the investigations, which could be a list or more probably a single element
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_INVESTIGATIONS), FIELD_INVESTIGATIONS, 1);
		Object investigationsObject = valueMap.get(FIELD_INVESTIGATIONS);
		ourInvestigations = ValueFromObjectUtil
				.getValueFromObject(valueMap, investigationsObject instanceof List ? ((List) investigationsObject).get(0) : investigationsObject,
						CuraClinicalImpressionFHIR._Investigations.class, this);

		//Now the summary
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUMMARY), FIELD_SUMMARY, 1);
		Object summaryObject = valueMap.get(FIELD_SUMMARY);
		ourSummary = ValueFromObjectUtil
				.getValueFromObject(valueMap, summaryObject instanceof List ? ((List) summaryObject).get(0) : summaryObject,
						StringDt.class, this);

		// Prognosis
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PROGNOSIS), FIELD_PROGNOSIS, 1);
		Object prognosisObject = valueMap.get(FIELD_PROGNOSIS);
		ourPrognosis = ValueFromObjectUtil
				.getValueFromObject(valueMap, prognosisObject instanceof List ? ((List) prognosisObject).get(0) : prognosisObject,
						StringDt.class, this);

		//Now the plan
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PLAN), FIELD_PLAN, 1);
		Object planObject = valueMap.get(FIELD_PLAN);
		ourPlan = ValueFromObjectUtil
				.getValueFromObject(valueMap, planObject instanceof List ? ((List) planObject).get(0) : planObject,
						ResourceReferenceDt.class, this);

		// Now handle "unknown" extensions
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);

	}

	/**
	 * Helper method to return the reference to the patient
	 *
	 * @return Reference to the patient
	 */
	@Override public IdDt getPatientReference() {
		// Goes through _getPatient(), so asking for the reference on a resource without a patient
		// creates an empty holder and returns its empty reference rather than null.
		return _getPatient()
				.getReference();
	}

	/**
	 * Set patient field in resource
	 *
	 * @param id
	 *            Id of patient
	 */
	@Override public void setPatientReference(IdDt id) {
		_getPatient().setReference(id);
	}

	/**
	 * Gets the value(s) for a named search parameter.
	 * <p>
	 * Allow searching of following ClinicalImpression fields:<br/>
	 * "_id"<br/>
	 * "patient" or "subject"<br/>
	 * "assessor"<br/>
	 * "status"<br/>
	 * "date"<br/>
	 * "description"<br/>
	 * "problem"<br/>
	 * "investigations.code" and "investigations.item"<br/>
	 * "summary"<br/>
	 * "prognosis"<br/>
	 * "plan"<br/>
	 * </p>
	 *
	 * @param searchParam
	 *            the parameter name to check for
	 * @return A list of FHIR field values
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {

		List<String> returnList = new ArrayList<>();
		switch (searchParam) {
			case "_id":
				// The getId() always returns at least an empty string, so check this case and process below
				if (!getId().isEmpty()) {
					returnList.add(getId().getValue());
				}
				break;
			case FIELD_PATIENT:
			// "subject" is accepted as an alias for the patient search, so both names return the
			// same reference.
			case "subject":
				if (ourPatient != null) {
					returnList.add(ourPatient.getReference().getValue());
				}
				break;
			case FIELD_ASSESSOR:
				if (ourAssessor != null) {
					returnList.add(ourAssessor.getReference().getValue());
				}
				break;
			case FIELD_STATUS:
				if (ourStatus != null) {
					returnList.add(ourStatus.getValue());
				}
				break;
			case FIELD_DATE:
				if (ourDate != null) {
					returnList.add(ourDate.getValueAsString());
				}
				break;
			case FIELD_DESCRIPTION:
				if (ourDescription != null) {
					returnList.add(ourDescription.toString());
				}
				break;
			case FIELD_PROBLEM:
				if (ourProblem != null) {
					for (ResourceReferenceDt problem : ourProblem) {
						returnList.add(problem.getReference().getValue());
					}
				}
				break;
			case FIELD_INVESTIGATIONS + ".code":
			case FIELD_INVESTIGATIONS + ".item":
				if (ourInvestigations != null) {
					// Both investigation search names are passed through unchanged. The nested
					// block matches the full dotted name itself, so the prefix must not be
					// stripped here.
					returnList.addAll(ourInvestigations.getFieldValuesForSearchParam(searchParam));
				}
				break;
			case FIELD_SUMMARY:
				if (ourSummary != null) {
					returnList.add(ourSummary.toString());
				}
				break;
			case FIELD_PROGNOSIS:
				if (ourPrognosis != null) {
					returnList.add(ourPrognosis.toString());
				}
				break;
			case FIELD_PLAN:
				if (ourPlan != null) {
					returnList.add(ourPlan.getReference().getValue());
				}
				break;
		}
		// List should not include null entries (nor entries of "null" or "")
		returnList.removeAll(Arrays.asList(null, "null", ""));
		return returnList;
	}

	/**
	 * Overridden equals, based on the IDDt of the resource
	 */
	@Override public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// An instance with an empty id never equals anything but itself, so two unsaved resources
		// are not merged in sets or maps. hashCode still hashes the empty id, which keeps equal
		// objects on equal hashes because only identical references are equal in that case.
		if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
			return false;
		}
		CuraClinicalImpressionFHIR that = (CuraClinicalImpressionFHIR) o;
		return Objects.equals(this.getId(), that.getId());
	}

	@Override public int hashCode() {
		return Objects.hashCode(getId());
	}

	/**
	 * Wraps this resource in its Cura wrapper
	 *
	 * @return Cura wrapper
	 */
	@Override public CuraClinicalImpression wrap() {
		return new CuraClinicalImpression(this);
	}

	/**
	 * Investigations holder
	 */
	@Block
	public static class _Investigations extends Investigations implements CuraFhirDataType {

		/**
		 * Code for the group of investigations
		 */
		@Child(name = FIELD_CODE, order = -2,
				min = 1, max = 1, type = { CodeableConceptDt.class })
		@Description(shortDefinition = "", value = "A name/code for the group (\"set\") of investigations. Typically, this will be something like \"signs\", \"symptoms\", \"clinical\", \"diagnostic\", but the list is not constrained, and others such groups such as (exposure|family|travel|nutitirional) history may be used")
		protected CodeableConceptDt ourCode;

		public static final String FIELD_CODE = "code";

		/**
		 * Reference to details about the related investigation (e.g., the clinical assessment)
		 */
		@Child(name = FIELD_ITEM, order = -2,
				min = 0, max = 1, type = { CuraGeneralAssessmentFHIR.class })
		@Description(shortDefinition = "", value = "A record of a specific investigation that was undertaken")
		protected ResourceReferenceDt ourItem;

		public static final String FIELD_ITEM = "item";

		@Override public boolean isEmpty() {
			return super.isEmpty() && ElementUtil.isEmpty(ourCode, ourItem);
		}

		@Override public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> type) {
			return ElementUtil.allPopulatedChildElements(type, ourCode, ourItem);
		}

		/**
		 * Getter for code holder
		 *
		 * @return Object holding code
		 */
		public CodeableConceptDt _getCode() {
			if (ourCode == null) {
				ourCode = new CodeableConceptDt();
			}
			return ourCode;
		}

		/**
		 * Setter for code holder
		 *
		 * @param theValue
		 * 		Object holding code
		 */
		public _Investigations _setCode(CodeableConceptDt theValue) {
			ourCode = theValue;
			return this;
		}

		/**
		 * Getter for item holder
		 *
		 * @return Object holding item
		 */
		public ResourceReferenceDt _getItem() {
			if (ourItem == null) {
				ourItem = new ResourceReferenceDt();
			}
			return ourItem;
		}

		/**
		 * Setter for item holder
		 *
		 * @param theValue
		 * 		Object holding item
		 */
		public _Investigations _setItem(ResourceReferenceDt theValue) {
			ourItem = theValue;
			return this;
		}

		/**
		 * Method to set values from map. Used to generate objects for transmission from JSON or XML payloads
		 *
		 * @param valueMap
		 * 		Map holding values to use
		 */
		@Override public void setValuesFromMap(Map<String, Object> valueMap, BaseResource theParentResource) {

			// Only the id part is kept as the element-specific id. A block inside a resource
			// carries a local id, not a full resource id.
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

			Object extensionObject = valueMap.get("extension");

			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
			Object codeObject = valueMap.get(FIELD_CODE);
			// Nested values are resolved against the parent resource rather than this block,
			// because the block has no contained resources of its own.
			ourCode = ValueFromObjectUtil
					.getValueFromObject(valueMap, codeObject instanceof List ? ((List) codeObject).get(0) : codeObject,
							CodeableConceptDt.class, theParentResource);

			// Now the item
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ITEM), FIELD_ITEM, 1);
			Object itemObject = valueMap.get(FIELD_ITEM);
			ourItem = ValueFromObjectUtil
					.getValueFromObject(valueMap, itemObject instanceof List ? ((List) itemObject).get(0) : itemObject,
							ResourceReferenceDt.class, theParentResource);
			// Now handle "unknown" extensions
			ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Collections.emptyList(), valueMap);

		}

		/**
		 * Gets the value(s) for a named search parameter.
		 * <p>
		 * Allow searching of following ClinicalImpression.Investigations fields:<br/>
		 * "investigations.code"<br/>
		 * "investigations.item"<br/>
		 * </p>
		 *
		 * @param searchParam
		 * 		the parameter name to check for
		 *
		 * @return A list of FHIR field values
		 */
		public List<String> getFieldValuesForSearchParam(String searchParam) {
			List<String> returnList = new ArrayList<>();
			switch (searchParam) {
				case
						FIELD_INVESTIGATIONS + "." + FIELD_CODE:
					if (ourCode != null) {
						// Allow searches by system|code, and by |code when no system is set
						for (CodingDt coding : ourCode.getCoding()) {
							String system = coding.getSystem();
							// A coding with no system is added as "null|code", because string
							// concatenation renders the null system as "null". That entry is not
							// removed by the later removeAll, which only drops exact "null" or "".
							// The following "|code" entry is what lets a search written as |code
							// match. For example, system null and code "signs" give both
							// "null|signs" and "|signs".
							returnList.add(system + "|" + coding.getCode());
							if (system == null) {
								returnList.add("|" + coding.getCode());
							}
						}
					}
					break;
				case FIELD_INVESTIGATIONS + "." + FIELD_ITEM:
					if (ourItem != null) {
						returnList.add(ourItem.getReference().getValue());
					}
					break;
			}
			// List should not include null entries (nor entries of "null" or "")
			returnList.removeAll(Arrays.asList(null, "null", ""));
			return returnList;
		}

		/**
		 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
		 */
		@Deprecated @Override public CodeableConceptDt getCode() {
			// The base-class accessors are closed off so callers must use _getCode/_getItem. The
			// base model allows many items, while this block keeps at most one.
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
		 */
		@Deprecated @Override public ResourceReferenceDt addItem() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
		 */
		@Deprecated @Override public Investigations setCode(CodeableConceptDt theCode) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
		 */
		@Deprecated @Override public Investigations setItem(List<ResourceReferenceDt> theItem) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
		 */
		@Deprecated @Override public List<ResourceReferenceDt> getItem() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public IDatatype getTrigger() {
		// Every inherited accessor below throws UnsupportedOperationException. All reads and
		// writes must go through the underscore-prefixed accessors, which work on the fields
		// declared in this class rather than on the base-class storage.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public CodeableConceptDt addResolved() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public CodeableConceptDt getResolvedFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ResourceReferenceDt addAction() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ResourceReferenceDt addPlan() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ResourceReferenceDt addProblem() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ResourceReferenceDt getAssessor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ResourceReferenceDt getPatient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ResourceReferenceDt getPrevious() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression addFinding(Finding theFinding) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression addInvestigations(Investigations theInvestigations) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression addResolved(CodeableConceptDt theResolved) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression addRuledOut(RuledOut theRuledOut) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setAction(List<ResourceReferenceDt> theAction) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setAssessor(ResourceReferenceDt theAssessor) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setDate(DateTimeDt theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setDateWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setDescription(StringDt theDescription) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setDescription(String theString) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setFinding(List<Finding> theFinding) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setInvestigations(List<Investigations> theInvestigations) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setPatient(ResourceReferenceDt thePatient) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setPlan(List<ResourceReferenceDt> thePlan) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setPrevious(ResourceReferenceDt thePrevious) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setProblem(List<ResourceReferenceDt> theProblem) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setPrognosis(StringDt thePrognosis) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setPrognosis(String theString) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setProtocol(UriDt theProtocol) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setProtocol(String theUri) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setResolved(List<CodeableConceptDt> theResolved) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setRuledOut(List<RuledOut> theRuledOut) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setStatus(ClinicalImpressionStatusEnum theStatus) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setStatus(BoundCodeDt theStatus) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setSummary(StringDt theSummary) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setSummary(String theString) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression setTrigger(IDatatype theTrigger) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public Finding addFinding() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression.Finding getFindingFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public Investigations addInvestigations() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression.Investigations getInvestigationsFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public RuledOut addRuledOut() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public ClinicalImpression.RuledOut getRuledOutFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public DateTimeDt getDateElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public StringDt getDescriptionElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public StringDt getPrognosisElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public StringDt getSummaryElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public UriDt getProtocolElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public String getDescription() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public String getPrognosis() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public String getProtocol() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public String getStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public String getSummary() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public Date getDate() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public List getAction() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public List getFinding() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public List getInvestigations() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public List getPlan() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public List getProblem() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public List getResolved() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated When implementing HAPIFHIR extensions, do NOT use this
	 */
	@Deprecated @Override public List getRuledOut() {
		throw new UnsupportedOperationException("Deprecated method");
	}

}
