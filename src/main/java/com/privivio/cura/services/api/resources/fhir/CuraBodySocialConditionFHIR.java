/*
 * Models a citizen's body-and-social assessment score as a HAPI FHIR DSTU2 Condition profile.
 * Unused Condition children are hidden with max=0, the kept ones (code, severity, patient,
 * verification status) are redeclared as fields of this class, and the other data sits in
 * extension fields. These fields are reached through the underscore accessors, which create an
 * empty element on first read, while the overridden Condition accessors throw. setValuesFromMap
 * fills the fields from a map whose "extension" entry groups values by extension URL, and
 * getFieldValuesForSearchParam turns the same fields back into strings for searching. isEmpty and
 * getAllPopulatedChildElementsOfType cover these fields, while equals and hashCode rest on the id.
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
import com.privivio.cura.services.api.resources.fhir.common.SeverityWithDateDt;
import com.privivio.cura.services.api.resources.wrapper.CuraBodySocialCondition;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The name, id and profile given here are written out again as FHIR_NAME, FHIR_ID and FHIR_PROFILE
 * below. The two sets are separate literals, so a change to one must be copied to the other.
 * Giving the name as Condition makes HAPI treat this class as a profile of the DSTU2 Condition
 * resource rather than as a new resource type.
 */
@ResourceDef(name="Condition", id="CuraBodySocialCondition", profile="http://curafhir.dk/p/CuraBodySocialCondition")
@Description(value="Holds a social assessment score of a citizen in regards to their bodily and social functions. ")
public class CuraBodySocialConditionFHIR
	extends Condition
	implements CuraFhirResource, PatientAware
{
	/**
	 * Logical identifier of the resource definition.
	 */
	public static final String FHIR_ID = "CuraBodySocialCondition";

	/**
	 * Resources use name to identify the resource type.
	 */
	public static final String FHIR_NAME = "Condition";

	/**
	 * Profile URL of the resource.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBodySocialCondition";

	/**
	 * The date of the most recent assessment
	 */
	public static final String EXTURL_ASSERTEDDATE = "http://curafhir.dk/x/CuraBodySocialCondition/assertedDate";

	/**
	 * Category of the theme - the top level item from the value set
	 */
	public static final String EXTURL_ASSESSMENTCATEGORY = "http://curafhir.dk/x/CuraBodySocialCondition/assessmentCategory";

	/**
	 * Information provided by the citizen about the theme
	 */
	public static final String EXTURL_NOTEFROMCITIZEN = "http://curafhir.dk/x/CuraBodySocialCondition/noteFromCitizen";

	/**
	 * Information provided by other persons than the citizen or the clinician about the theme
	 */
	public static final String EXTURL_NOTEFROMOTHERS = "http://curafhir.dk/x/CuraBodySocialCondition/noteFromOthers";

	/**
	 * Information provided by the professional about the theme
	 */
	public static final String EXTURL_NOTEFROMPROFESSIONAL = "http://curafhir.dk/x/CuraBodySocialCondition/noteFromProfessional";

	/**
	 * Previous assessment of the theme
	 */
	public static final String EXTURL_PREVIOUSASSESSMENT = "http://curafhir.dk/x/severityWithDate";

	/**
	 * Selected sub-themes of the theme
	 */
	public static final String EXTURL_SUBTHEMES = "http://curafhir.dk/x/CuraBodySocialCondition/subThemes";

	/**
	 * The severity of addressed condition that the citizen is expected to have after a service is provided.
	 */
	public static final String EXTURL_TARGETSEVERITY = "http://curafhir.dk/x/CuraBodySocialCondition/targetSeverity";

	/**
	 * Cura Unfinished is used to mark a resource as an unfinished draft.
	 */
	public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";

	/**
	 * Names of the fields of the resource.
	 */
	public static final String FIELD_CODE = "code";
	public static final String FIELD_ASSERTEDDATE = "assertedDate";
	public static final String FIELD_PREVIOUSASSESSMENT = "previousAssessment";
	public static final String FIELD_NOTEFROMPROFESSIONAL = "noteFromProfessional";
	public static final String FIELD_TARGETSEVERITY = "targetSeverity";
	public static final String FIELD_ASSESSMENTCATEGORY = "assessmentCategory";
	public static final String FIELD_SUBTHEMES = "subThemes";
	/**
	 * FIELD_PATIENT, FIELD_CODE, FIELD_VERIFICATIONSTATUS and FIELD_SEVERITY are the only FIELD_
	 * names that setValuesFromMap looks up at the top level of the value map.
	 */
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_UNFINISHED = "unfinished";
	public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
	public static final String FIELD_SEVERITY = "severity";
	public static final String FIELD_NOTEFROMCITIZEN = "noteFromCitizen";
	public static final String FIELD_NOTEFROMOTHERS = "noteFromOthers";

	/**
	 * Fields of Condition that are not used are hidden with max=0; the fields kept from Condition have order -2.
	 */
	@Child(name="asserter", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourAsserter;

	/**
	 * Each hidden child carries the same name as the Condition child it covers, so order -2 lets
	 * it take that child's place. With max=0 the element is declared as never present in this
	 * profile, and no method of this class reads or writes these IElement fields.
	 */
	@Child(name="abatement", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourAbatement;

	@Child(name="stage", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourStage;

	@Child(name="dateRecorded", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourDateRecorded;

	@Child(name="notes", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourNotes;

	/**
	 * Starts as CONFIRMED, so a resource built in code meets min=1 without further calls. There is
	 * no _setVerificationStatus: a caller changes the value through the object returned by
	 * _getVerificationStatus. setValuesFromMap replaces the field outright with whatever it reads
	 * from the map.
	 */
	@Child(name="verificationStatus", order=-2, min=1, max=1, modifier=true, type={CodeDt.class})
	@Description(shortDefinition="", value="The verification status to support the clinical status of the condition - Currently autofilled with 'CONFIRMED'")
	protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

	@Child(name="bodySite", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourBodySite;

	@Child(name="onset", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourOnset;

	/**
	 * The reference is typed to point at a CuraCitizenFHIR resource. getPatientReference and
	 * setPatientReference both go through this field, and the search keys "patient" and "subject"
	 * read it too.
	 */
	@Child(name="patient", order=-2, min=1, max=1, type={CuraCitizenFHIR.class})
	@Description(shortDefinition="", value="Indicates the patient who the condition record is associated with")
	protected ResourceReferenceDt ourPatient;

	@Child(name="evidence", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourEvidence;

	@Child(name="encounter", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourEncounter;

	/**
	 * Bound through the same SocialAssessmentEvaluationValueSet binder as targetSeverity, so the
	 * current score and the expected score are coded against one value set.
	 */
	@Child(name="severity", order=-2, min=1, max=1, type={CodeableConceptDt.class})
	@Description(shortDefinition="", value="A subjective assessment of the severity of the problem as evaluated by the clinician.")
	protected BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> ourSeverity;

	@Child(name="identifier", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourIdentifier;

	@Child(name="category", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourCategory;

	@Child(name="clinicalStatus", order=-2, min=0, max=0)
	@Deprecated
	protected IElement ourClinicalStatus;

	/**
	 * Replaces Condition's code. The inherited getCode and setCode throw, so _getCode and _setCode
	 * are the way to reach this field.
	 */
	@Child(name="code", order=-2, min=1, max=1, type={CodeableConceptDt.class})
	@Description(shortDefinition="", value="Identification of the theme - always contains one coding")
	protected CodeableConceptDt ourCode;

	/**
	 * Custom fields of the resource, stored as extensions.
	 */
	@Child(name="unfinished", min=0, max=1, type={CuraUnfinishedDt.class})
	@Description(shortDefinition="", value="Setting this extension marks the resource as being an unfinished draft")
	@Extension(url="http://curafhir.dk/x/unfinished", definedLocally=false, isModifier=false)
	protected CuraUnfinishedDt ourUnfinished;

	/**
	 * Required by min=1 but null at construction. It is filled only by _setAssertedDate, by
	 * _getAssertedDate creating an empty value, or by setValuesFromMap.
	 */
	@Child(name="assertedDate", min=1, max=1, type={DateTimeDt.class})
	@Description(shortDefinition="", value="Date and time when the assessment of the severity was last made or confirmed")
	@Extension(url="http://curafhir.dk/x/CuraBodySocialCondition/assertedDate", definedLocally=false, isModifier=false)
	protected DateTimeDt ourAssertedDate;

	/**
	 * Unlike the other extensions, this one's URL does not sit under the profile's own path, and
	 * EXTURL_PREVIOUSASSESSMENT holds the same URL. Search keys starting with
	 * "previousAssessment." are handed on to SeverityWithDateDt.
	 */
	@Child(name="previousAssessment", min=0, max=1, type={SeverityWithDateDt.class})
	@Description(shortDefinition="", value="The assessment of the theme, the second-to-last time it was made or confirmed")
	@Extension(url="http://curafhir.dk/x/severityWithDate", definedLocally=false, isModifier=false)
	protected SeverityWithDateDt ourPreviousAssessment;

	@Child(name="noteFromProfessional", min=0, max=1, type={StringDt.class})
	@Description(shortDefinition="", value="Information provided by the professional / clinician")
	@Extension(url="http://curafhir.dk/x/CuraBodySocialCondition/noteFromProfessional", definedLocally=false, isModifier=false)
	protected StringDt ourNoteFromProfessional;

	@Child(name="noteFromCitizen", min=0, max=1, type={StringDt.class})
	@Description(shortDefinition="", value="Information provided by the citizen")
	@Extension(url="http://curafhir.dk/x/CuraBodySocialCondition/noteFromCitizen", definedLocally=false, isModifier=false)
	protected StringDt ourNoteFromCitizen;

	@Child(name="noteFromOthers", min=0, max=1, type={StringDt.class})
	@Description(shortDefinition="", value="Information provided by others than the citizen or the clinician")
	@Extension(url="http://curafhir.dk/x/CuraBodySocialCondition/noteFromOthers", definedLocally=false, isModifier=false)
	protected StringDt ourNoteFromOthers;

	/**
	 * Optional and single-valued. setValuesFromMap reads it through the bound-codeable-concept
	 * helper with the value set binder, not through the generic helper used for the other
	 * extensions.
	 */
	@Child(name="targetSeverity", min=0, max=1, type={CodeableConceptDt.class})
	@Description(shortDefinition="", value="The severity of addressed condition the citizen is expected to have after a service is provided. ")
	@Extension(url="http://curafhir.dk/x/CuraBodySocialCondition/targetSeverity", definedLocally=false, isModifier=false)
	protected BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> ourTargetSeverity;

	/**
	 * Required like assertedDate, but held as a plain CodeableConceptDt with no value set binding.
	 */
	@Child(name="assessmentCategory", min=1, max=1, type={CodeableConceptDt.class})
	@Description(shortDefinition="", value="The top level item from the value set")
	@Extension(url="http://curafhir.dk/x/CuraBodySocialCondition/assessmentCategory", definedLocally=false, isModifier=false)
	protected CodeableConceptDt ourAssessmentCategory;

	/**
	 * The only repeating extension. setValuesFromMap hands the whole collection stored under
	 * EXTURL_SUBTHEMES to the list helper and applies no size limit.
	 */
	@Child(name="subThemes", min=0, max=Child.MAX_UNLIMITED, type={CodeableConceptDt.class})
	@Description(shortDefinition="", value="Identification of the selected sub-themes")
	@Extension(url="http://curafhir.dk/x/CuraBodySocialCondition/subThemes", definedLocally=false, isModifier=false)
	protected List<CodeableConceptDt> ourSubThemes;

	/**
	 * Getters and setters for the custom fields. Getters create the field when it is not set.
	 */
	public CuraUnfinishedDt _getUnfinished(){
		// Lazy creation means a getter writes to the resource: after _getUnfinished() the field
		// holds an empty CuraUnfinishedDt instead of null. isEmpty still counts it as empty while
		// it has no content, but the null checks in getFieldValuesForSearchParam now pass.
		if(ourUnfinished == null){
			ourUnfinished = new CuraUnfinishedDt();
		}
		return ourUnfinished;
	}

	/**
	 * Accepts null, which clears the extension; the next _getUnfinished call then creates a fresh
	 * empty one. Returning this lets the setters be chained.
	 */
	public CuraBodySocialConditionFHIR _setUnfinished(CuraUnfinishedDt theValue){
		ourUnfinished = theValue;
		return this;
	}
	/**
	 * For example, _getAssertedDate() on a fresh resource returns a DateTimeDt with no value. In a
	 * search on "assertedDate", its getValueAsString is null and is dropped at the end of
	 * getFieldValuesForSearchParam.
	 */
	public DateTimeDt _getAssertedDate(){
		if(ourAssertedDate == null){
			ourAssertedDate = new DateTimeDt();
		}
		return ourAssertedDate;
	}

	public CuraBodySocialConditionFHIR _setAssertedDate(DateTimeDt theValue){
		ourAssertedDate = theValue;
		return this;
	}
	public SeverityWithDateDt _getPreviousAssessment(){
		if(ourPreviousAssessment == null){
			ourPreviousAssessment = new SeverityWithDateDt();
		}
		return ourPreviousAssessment;
	}

	public CuraBodySocialConditionFHIR _setPreviousAssessment(SeverityWithDateDt theValue){
		ourPreviousAssessment = theValue;
		return this;
	}
	public StringDt _getNoteFromProfessional(){
		if(ourNoteFromProfessional == null){
			ourNoteFromProfessional = new StringDt();
		}
		return ourNoteFromProfessional;
	}

	public CuraBodySocialConditionFHIR _setNoteFromProfessional(StringDt theValue){
		ourNoteFromProfessional = theValue;
		return this;
	}
	public StringDt _getNoteFromCitizen(){
		if(ourNoteFromCitizen == null){
			ourNoteFromCitizen = new StringDt();
		}
		return ourNoteFromCitizen;
	}

	public CuraBodySocialConditionFHIR _setNoteFromCitizen(StringDt theValue){
		ourNoteFromCitizen = theValue;
		return this;
	}
	public StringDt _getNoteFromOthers(){
		if(ourNoteFromOthers == null){
			ourNoteFromOthers = new StringDt();
		}
		return ourNoteFromOthers;
	}

	public CuraBodySocialConditionFHIR _setNoteFromOthers(StringDt theValue){
		ourNoteFromOthers = theValue;
		return this;
	}
	/**
	 * The created concept uses the same value set binder that setValuesFromMap passes for this
	 * field, so an element created here and one read from a map are bound alike.
	 */
	public BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> _getTargetSeverity(){
		if(ourTargetSeverity == null){
			ourTargetSeverity = new BoundCodeableConceptDt<>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER);
		}
		return ourTargetSeverity;
	}

	public CuraBodySocialConditionFHIR _setTargetSeverity(BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> theValue){
		ourTargetSeverity = theValue;
		return this;
	}
	public CodeableConceptDt _getAssessmentCategory(){
		if(ourAssessmentCategory == null){
			ourAssessmentCategory = new CodeableConceptDt();
		}
		return ourAssessmentCategory;
	}

	public CuraBodySocialConditionFHIR _setAssessmentCategory(CodeableConceptDt theValue){
		ourAssessmentCategory = theValue;
		return this;
	}
	/**
	 * Returns the field's list itself, so adding to it changes the resource directly.
	 */
	public List<CodeableConceptDt> _getSubThemes(){
		if(ourSubThemes == null){
			ourSubThemes = new ArrayList<>();
		}
		return ourSubThemes;
	}

	/**
	 * A null list clears the sub-themes; the next _getSubThemes call creates a new empty
	 * ArrayList.
	 */
	public CuraBodySocialConditionFHIR _setSubThemes(List<CodeableConceptDt> theValue){
		ourSubThemes = theValue;
		return this;
	}
	public ResourceReferenceDt _getPatient(){
		if(ourPatient == null){
			ourPatient = new ResourceReferenceDt();
		}
		return ourPatient;
	}

	public CuraBodySocialConditionFHIR _setPatient(ResourceReferenceDt theValue){
		ourPatient = theValue;
		return this;
	}
	public CodeableConceptDt _getCode(){
		if(ourCode == null){
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

	public CuraBodySocialConditionFHIR _setCode(CodeableConceptDt theValue){
		ourCode = theValue;
		return this;
	}
	/**
	 * Unlike the field initializer, this fallback creates a status with no value. If
	 * setValuesFromMap has left the field null, the status read back here is empty rather than
	 * CONFIRMED.
	 */
	public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus(){
		if(ourVerificationStatus == null){
			ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
		}
		return ourVerificationStatus;
	}

	public BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> _getSeverity(){
		if(ourSeverity == null){
			ourSeverity = new BoundCodeableConceptDt<>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER);
		}
		return ourSeverity;
	}

	public CuraBodySocialConditionFHIR _setSeverity(BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet> theValue){
		ourSeverity = theValue;
		return this;
	}

	/**
	 * The resource is empty only if the base Condition and all custom fields are empty.
	 */
	@Override
	public boolean isEmpty() {
		// Short-circuits: when the base Condition holds data, the answer is false without looking
		// at this class's fields. Otherwise every field of this class, including the sub-theme
		// list, must be null or empty. The hidden IElement fields are not part of the check.
		return super.isEmpty() ? ElementUtil.isEmpty(ourUnfinished, ourAssertedDate, ourPreviousAssessment, ourNoteFromProfessional, ourNoteFromCitizen, ourNoteFromOthers, ourTargetSeverity, ourAssessmentCategory, ourSubThemes, ourPatient, ourCode, ourVerificationStatus, ourSeverity) : false;
	}

	/**
	 * Returns the populated child elements of the given type among the fields of the resource.
	 */
	@Override
	public <T extends IElement> List<T>getAllPopulatedChildElementsOfType(Class<T>theType) {
		// Only the fields of this class are searched and super is not called, so elements
		// populated only in the base Condition are not part of the result.
		return ElementUtil.allPopulatedChildElements(theType, ourUnfinished, ourAssertedDate, ourPreviousAssessment, ourNoteFromProfessional, ourNoteFromCitizen, ourNoteFromOthers, ourTargetSeverity, ourAssessmentCategory, ourSubThemes, ourPatient, ourCode, ourVerificationStatus, ourSeverity);
	}

	/**
	 * Populates the resource from a map of field names and extensions to values.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap){
		// The id and contained resources are set before any field. Every field below is then
		// assigned, so a field absent from the map is overwritten with the helper's result for a
		// null input rather than keeping its earlier value.
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		// When present, the "extension" entry is a MultiValuedMap from extension URL to the values
		// stored under it. When it is absent, each extension field below is read from null.
		boolean hasExtension = valueMap.get("extension") != null;

		// Each single-valued extension follows two steps: the values under its URL are checked
		// against a maximum of 1, then only the first is taken. The containsKey test is needed
		// because a MultiValuedMap returns an empty collection for an absent key, and calling next
		// on its iterator would throw NoSuchElementException.
		ValueFromObjectUtil.validateMaxSizeOfList((hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_UNFINISHED) : null), EXTURL_UNFINISHED, 1);
		ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNFINISHED)).iterator().next() : null, CuraUnfinishedDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList((hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ASSERTEDDATE) : null), EXTURL_ASSERTEDDATE, 1);
		ourAssertedDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_ASSERTEDDATE) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ASSERTEDDATE)).iterator().next() : null, DateTimeDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList((hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_PREVIOUSASSESSMENT) : null), EXTURL_PREVIOUSASSESSMENT, 1);
		ourPreviousAssessment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_PREVIOUSASSESSMENT) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PREVIOUSASSESSMENT)).iterator().next() : null, SeverityWithDateDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList((hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NOTEFROMPROFESSIONAL) : null), EXTURL_NOTEFROMPROFESSIONAL, 1);
		ourNoteFromProfessional = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_NOTEFROMPROFESSIONAL) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NOTEFROMPROFESSIONAL)).iterator().next() : null, StringDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList((hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NOTEFROMCITIZEN) : null), EXTURL_NOTEFROMCITIZEN, 1);
		ourNoteFromCitizen = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_NOTEFROMCITIZEN) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NOTEFROMCITIZEN)).iterator().next() : null, StringDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList((hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NOTEFROMOTHERS) : null), EXTURL_NOTEFROMOTHERS, 1);
		ourNoteFromOthers = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_NOTEFROMOTHERS) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NOTEFROMOTHERS)).iterator().next() : null, StringDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList((hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_TARGETSEVERITY) : null), EXTURL_TARGETSEVERITY, 1);
		// The bound-codeable-concept helper takes neither the map nor this resource, only the
		// first stored value and the binder.
		ourTargetSeverity = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_TARGETSEVERITY) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TARGETSEVERITY)).iterator().next() : null, SocialAssessmentEvaluationValueSet.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList((hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ASSESSMENTCATEGORY) : null), EXTURL_ASSESSMENTCATEGORY, 1);
		ourAssessmentCategory = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_ASSESSMENTCATEGORY) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ASSESSMENTCATEGORY)).iterator().next() : null, CodeableConceptDt.class, this);

		// The whole collection is passed to the list helper rather than its first element, and no
		// size check comes first.
		ourSubThemes = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_SUBTHEMES) ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_SUBTHEMES) : null, CodeableConceptDt.class, this);

		// Top-level fields may arrive as a single object or as a list. For a list, the size check
		// against 1 runs first and then element 0 is used; otherwise the value itself is passed
		// on.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
		ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ? ((List)valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
		ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List)valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
		// Read through the bound-code helper; the result replaces the CONFIRMED default set by the
		// field initializer.
		ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List ? ((List)valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SEVERITY), FIELD_SEVERITY, 1);
		// Uses the same helper and binder as targetSeverity, but reads from the top level of the
		// map rather than from the extension map.
		ourSeverity = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get(FIELD_SEVERITY) instanceof List ? ((List)valueMap.get(FIELD_SEVERITY)).get(0) : valueMap.get(FIELD_SEVERITY), SocialAssessmentEvaluationValueSet.VALUESET_BINDER);

		/**
		* The extensions handled above are listed so they are not treated as unknown.
		*/
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_UNFINISHED, EXTURL_ASSERTEDDATE, EXTURL_PREVIOUSASSESSMENT, EXTURL_NOTEFROMPROFESSIONAL, EXTURL_NOTEFROMCITIZEN, EXTURL_NOTEFROMOTHERS, EXTURL_TARGETSEVERITY, EXTURL_ASSESSMENTCATEGORY, EXTURL_SUBTHEMES), valueMap);

	}

	/**
	 * Convenience method from PatientAware. It returns the patient associated directly with the current object.
	 */
	@Override
	public IdDt getPatientReference() {
		// Goes through _getPatient, so on a resource without a patient it creates an empty
		// reference and returns that reference's id instead of null.
		return _getPatient().getReference();
	}

	/**
	 * Convenience method from PatientAware. It sets the reference to the patient associated directly with the current object.
	 */
	@Override
	public void setPatientReference(IdDt id) {
		// Likewise creates the reference when it is missing, so the id is never set on a null
		// field.
		_getPatient().setReference(id);
	}

	/**
	 * Returns the values of the resource matching the given search parameter.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParamField) {
		// Each case adds the string forms a search can match. A parameter name that matches no
		// case yields an empty list.
		List<String> searchValues = new ArrayList<>();
		switch(searchParamField){
			case "unfinished.practitioner":
			case "unfinished.date":
				// substring(11) drops the "unfinished." prefix, 10 letters plus the dot, so
				// "unfinished.date" is passed on as "date".
				if(ourUnfinished != null) searchValues.addAll(ourUnfinished.getFieldValuesForSearchParam(searchParamField.substring(11)));
				break;

			case "_id":
				// Uses the id of the base resource; an empty id adds nothing.
				if(!getId().isEmpty()) searchValues.add(getId().getValue());
				break;

			case "assertedDate":
				if(ourAssertedDate != null) searchValues.add(ourAssertedDate.getValueAsString());
				break;

			case "previousAssessment.severity":
			case "previousAssessment.assertedDate":
				// substring(19) drops "previousAssessment.", 18 letters plus the dot, so
				// "previousAssessment.severity" is passed on as "severity".
				if(ourPreviousAssessment != null) searchValues.addAll(ourPreviousAssessment.getFieldValuesForSearchParam(searchParamField.substring(19)));
				break;

			case "noteFromProfessional":
				if(ourNoteFromProfessional != null) searchValues.add(ourNoteFromProfessional.toString());
				break;

			case "noteFromCitizen":
				if(ourNoteFromCitizen != null) searchValues.add(ourNoteFromCitizen.toString());
				break;

			case "noteFromOthers":
				if(ourNoteFromOthers != null) searchValues.add(ourNoteFromOthers.toString());
				break;

			case "targetSeverity":
				// Each coding becomes "system|code". With no system, string concatenation writes
				// "null|code", so "|code" is added as well. A coding with no system and code "A"
				// gives "null|A" and "|A", while system "S" with code "A" gives only "S|A".
				if(ourTargetSeverity != null) for(CodingDt coding : ourTargetSeverity.getCoding()){
					searchValues.add(coding.getSystem() + '|' + coding.getCode());
					if(coding.getSystem() == null) {
						searchValues.add("|" + coding.getCode());
					}
				}
				break;

			case "assessmentCategory":
				if(ourAssessmentCategory != null) for(CodingDt coding : ourAssessmentCategory.getCoding()){
					searchValues.add(coding.getSystem() + '|' + coding.getCode());
					if(coding.getSystem() == null) {
						searchValues.add("|" + coding.getCode());
					}
				}
				break;

			case "subThemes":
				// The codings of all sub-themes are flattened into one list. Two sub-themes with
				// one coding each give two tokens, or four if neither coding has a system.
				if(ourSubThemes != null) for(CodeableConceptDt item : ourSubThemes){
					for(CodingDt coding : item.getCoding()){
						searchValues.add(coding.getSystem() + '|' + coding.getCode());
						if(coding.getSystem() == null) {
							searchValues.add("|" + coding.getCode());
						}
					}
				}
				break;

			case "patient":
			case "subject":
			// Both keys give the patient reference's value. For an unset reference that value is
			// null and is removed below.
			if(ourPatient != null) searchValues.add(ourPatient.getReference().getValue());
					break;

			case "code":
				if(ourCode != null) for(CodingDt coding : ourCode.getCoding()){
					searchValues.add(coding.getSystem() + '|' + coding.getCode());
					if(coding.getSystem() == null) {
						searchValues.add("|" + coding.getCode());
					}
				}
				break;

			case "verificationStatus":
				// The bound code's plain string value, which for a resource built in code is the
				// code of CONFIRMED.
				if(ourVerificationStatus != null) searchValues.add(ourVerificationStatus.getValue());
				break;

			case "severity":
				if(ourSeverity != null) for(CodingDt coding : ourSeverity.getCoding()){
					searchValues.add(coding.getSystem() + '|' + coding.getCode());
					if(coding.getSystem() == null) {
						searchValues.add("|" + coding.getCode());
					}
				}
				break;

		}
		// Drops every null, every literal "null" and every empty string in one pass. Tokens such
		// as "null|A" are kept, because they only contain "null" and are not equal to it.
		searchValues.removeAll(Arrays.asList(null, "null", ""));
		return searchValues;
	}

	/**
	 * Each overridden Condition accessor from here on throws UnsupportedOperationException, so
	 * callers must use the underscore accessors declared above. Any call reaching these methods
	 * fails at run time instead of touching the base fields.
	 */
	@Override
	@Deprecated
	public IDatatype getAbatement() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public IDatatype getOnset() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public BoundCodeableConceptDt getCategory() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public CodeableConceptDt addBodySite() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public CodeableConceptDt getBodySiteFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	/**
	 * Use _getCode, which reads the field declared in this class.
	 */
	@Override
	@Deprecated
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	/**
	 * Use _getSeverity, which returns the concept bound to the social assessment value set.
	 */
	@Override
	@Deprecated
	public CodeableConceptDt getSeverity() {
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
	public ResourceReferenceDt getAsserter() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	/**
	 * Use _getPatient or getPatientReference instead.
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getPatient() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition addBodySite(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition addEvidence(Condition.Evidence theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setAbatement(IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setAsserter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setBodySite(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setCategory(BoundCodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setCategory(ConditionCategoryCodesEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setClinicalStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	/**
	 * Use _setCode instead.
	 */
	@Override
	@Deprecated
	public Condition setCode(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setDateRecorded(DateDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setDateRecordedWithDayPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setEvidence(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setIdentifier(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setNotes(StringDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setNotes(String theString) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setOnset(IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setPatient(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	/**
	 * Use _setSeverity instead.
	 */
	@Override
	@Deprecated
	public Condition setSeverity(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setStage(Condition.Stage theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	/**
	 * This class has no underscore setter for verification status; the value is changed through
	 * the element returned by _getVerificationStatus.
	 */
	@Override
	@Deprecated
	public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition setVerificationStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition.Evidence addEvidence() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition.Evidence getEvidenceFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Condition.Stage getStage() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public BoundCodeDt getClinicalStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	/**
	 * _getVerificationStatus returns the element held by this class.
	 */
	@Override
	@Deprecated
	public BoundCodeDt getVerificationStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public DateDt getDateRecordedElement() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public StringDt getNotesElement() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public String getClinicalStatus() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public String getNotes() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	/**
	 * The string form is available as _getVerificationStatus().getValue().
	 */
	@Override
	@Deprecated
	public String getVerificationStatus() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public Date getDateRecorded() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	/**
	 * Body site, evidence and identifier are hidden with max=0 and have no replacement accessor in
	 * this class.
	 */
	@Override
	@Deprecated
	public List getBodySite() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public List getEvidence() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	@Override
	@Deprecated
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");

	}

	/**
	 * Method from the CuraFhirResource. It returns a wrapper object for the resource.
	 */
	@Override
	public CuraBodySocialCondition wrap() {
		// Each call builds a new CuraBodySocialCondition around this resource, so two calls give
		// two different wrapper objects.
		return new CuraBodySocialCondition(this);
	}


	/**
	 * Two resources are equal when they are of the same class and have the same non-empty id.
	 */
	@Override
	public boolean equals(Object o) {
		// The same instance is always equal to itself, even when it has no id.
		if (this == o) return true;
		// Compares exact classes rather than using instanceof, so an instance of a subclass is
		// never equal to an instance of this class.
		if (o == null || getClass() != o.getClass()) return false;
		// Without an id, a resource equals no other instance, even one with identical content.
		if(getId().isEmpty()) return false;

		CuraBodySocialConditionFHIR that = (CuraBodySocialConditionFHIR) o;
		// Resources with the same id are equal whatever their other fields hold, so two versions
		// with different severities compare as equal.
		return Objects.equals(getId(), that.getId());

	}

	@Override
	public int hashCode() {
		// Derived from the id alone, to agree with equals. Setting or changing the id after the
		// resource is put in a hash-based collection changes its hash code, so the collection can
		// no longer find it.
		return Objects.hashCode(getId());
	}


}
