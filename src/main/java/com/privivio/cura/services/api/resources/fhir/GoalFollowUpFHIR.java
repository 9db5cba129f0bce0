/*
 * Models a goal follow-up as a HAPI FHIR DSTU2 Observation with its own profile, holding seven
 * custom children: a fixed status and code, a subject, and six values carried as extensions.
 * setValuesFromMap fills every field from a map whose extension entries are keyed by URL, and
 * getFieldValuesForSearchParam turns the same fields into strings for searching. Getters create
 * empty values on first use, so calling one changes later null checks. Base Observation accessors
 * throw UnsupportedOperationException, and the base children are redeclared with min and max of
 * zero. Equality and hashing use only the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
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
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.GoalFollowUp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Profile class for the GoalFollowUp profile
 */
@Description(
	value="An object holding a follow-up related information for the goal"
)
@ResourceDef(name=GoalFollowUpFHIR.FHIR_NAME, profile=GoalFollowUpFHIR.FHIR_PROFILE, id=GoalFollowUpFHIR.FHIR_ID)
public class GoalFollowUpFHIR extends Observation implements CuraFhirResource, PatientAware {
	/**
	 * ResourceDef takes FHIR_NAME as the resource type, so the profile is declared as an
	 * Observation resource; FHIR_ID and FHIR_PROFILE name this profile.
	 */
	public static final String FHIR_ID = "GoalFollowUp";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/GoalFollowUp";
	public static final String FHIR_NAME = "Observation";

	/**
	 * These names serve as child element names in the Child annotations, as keys read from the
	 * value map, and as search parameter names in getFieldValuesForSearchParam.
	 */
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_TEXTFROMCASEWORKER = "textFromCaseWorker";
	public static final String FIELD_RELATEDSTATUS = "relatedStatus";
	public static final String FIELD_UNFINISHED = "unfinished";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_COMPLETIONACTION = "completionAction";
	public static final String FIELD_RELATEDGOAL = "relatedGoal";
	public static final String FIELD_CURRENTSCORE = "currentScore";
	public static final String FIELD_SUBJECT = "subject";
	/**
	 * Each URL is an extension URL in an Extension annotation, a key into the map's extension
	 * entries, and an entry in the known list given to handleUnknownExtensions.
	 */
	public static final String EXTURL_TEXTFROMCASEWORKER = "http://curafhir.dk/x/GoalFollowUp/textFromCaseWorker";
	public static final String EXTURL_RELATEDSTATUS = "http://curafhir.dk/x/GoalFollowUp/relatedStatus";
	/**
	 * Unlike the other extension URLs, this one does not contain the GoalFollowUp path segment.
	 */
	public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
	public static final String EXTURL_COMPLETIONACTION = "http://curafhir.dk/x/GoalFollowUp/completionAction";
	public static final String EXTURL_RELATEDGOAL = "http://curafhir.dk/x/GoalFollowUp/relatedGoal";
	public static final String EXTURL_CURRENTSCORE = "http://curafhir.dk/x/GoalFollowUp/currentScore";

	/**
	 * Starts as REGISTERED through the value-set binder; setValuesFromMap later replaces the whole
	 * object with what the map holds.
	 */
	@Child(name = FIELD_STATUS, min = 1, max = 1, order = -2, type = CodeDt.class, summary = true, modifier = true)
	@Description(
		shortDefinition = "status",
		value = "Workflow status of the follow-up - fixed value"
	)
	protected BoundCodeDt<ObservationStatusEnum> ourStatus = new BoundCodeDt<>(ObservationStatusEnum.VALUESET_BINDER,
			ObservationStatusEnum.REGISTERED);

	/**
	 * Required by its Child annotation (min 1), yet stored as a plain field like the optional
	 * extensions; no code here enforces that it is present.
	 */
	@Child(name = FIELD_TEXTFROMCASEWORKER, min = 1, max = 1, type= StringDt.class)
	@Description(
		shortDefinition = "",
		value = "Information on how the authority thinks the citizen is doing with respect to the related goal"
	)
	@Extension(url = EXTURL_TEXTFROMCASEWORKER, definedLocally=false, isModifier=false)
	protected StringDt ourTextFromCaseWorker;

	/**
	 * The annotation restricts the target type to GoalStatusFHIR, but the field is a plain
	 * reference, so only the reference value is kept.
	 */
	@Child(name = FIELD_RELATEDSTATUS, min = 0, max = 1, type = GoalStatusFHIR.class)
	@Description(
		shortDefinition = "",
		value = "A reference to the GoalStatus  describing the same goal as this GoalFollowup"
	)
	@Extension(url=EXTURL_RELATEDSTATUS, definedLocally=false, isModifier=false)
	protected ResourceReferenceDt ourRelatedStatus;

	/**
	 * Searches on unfinished.date and unfinished.practitioner are handed to this element.
	 */
	@Child(name = FIELD_UNFINISHED, min = 0, max = 1, type = CuraUnfinishedDt.class)
	@Description(
		shortDefinition = "",
		value = "Setting this extension marks the resource as being an unfinished draft"
	)
	@Extension(url=EXTURL_UNFINISHED, definedLocally=false, isModifier=false)
	protected CuraUnfinishedDt ourUnfinished;

	/**
	 * Starts with one coding whose system and code name this profile; the code search emits that
	 * coding as system|code.
	 */
	@Child(name = FIELD_CODE, min = 1, max = 1, order = -2, type = CodeableConceptDt.class, summary = true)
	@Description(
			shortDefinition = "what",
			value = "Fixed to always contain the name of profile"
	)
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "GoalFollowUp");

	/**
	 * Searched by emitting one system|code string per coding.
	 */
	@Child(name = FIELD_COMPLETIONACTION, min = 1, max = 1, type = CodeableConceptDt.class)
	@Description(
		shortDefinition = "",
		value = "Indicates what should happen to the related goal, once the follow-up has been carried out: leave as is, modify or close"
	)
	@Extension(url=EXTURL_COMPLETIONACTION, definedLocally=false, isModifier=false)
	protected CodeableConceptDt ourCompletionAction;

	/**
	 * Required by its annotation; the search returns the reference value as the only string.
	 */
	@Child(name = FIELD_RELATEDGOAL, min = 1, max = 1, type = CuraInitiativeGoalFHIR.class)
	@Description(
		shortDefinition = "",
		value = "A reference to the goal this GoalStatus is describing"
	)
	@Extension(url=EXTURL_RELATEDGOAL, definedLocally=false, isModifier=false)
	protected ResourceReferenceDt ourRelatedGoal;

	/**
	 * A single coding, unlike the codeable concepts above, so the search emits at most two strings
	 * for it.
	 */
	@Child(name = FIELD_CURRENTSCORE, min = 0, max = 1, type = CodingDt.class)
	@Description(
		shortDefinition = "",
		value = "The current score for the citizen, also known as current functioning level"
	)
	@Extension(url=EXTURL_CURRENTSCORE, definedLocally=false, isModifier=false)
	protected CodingDt ourCurrentScore;

	/**
	 * Also serves as the patient reference through the PatientAware methods below.
	 */
	@Child(name = FIELD_SUBJECT, min = 1, max = 1, order = -2, type = CuraCitizenFHIR.class, summary = true)
	@Description(
		shortDefinition = "who.focus",
		value = "The patient who is the subject of the order we're following up on"
	)
	protected ResourceReferenceDt ourSubject;

	@Override
	public boolean isEmpty() {
		// Empty only when the base Observation and every own field are empty; because status and
		// code start with values, a freshly built instance normally reports not empty.
		return super.isEmpty() && ElementUtil.isEmpty(ourTextFromCaseWorker, ourCurrentScore, ourCompletionAction,
				ourRelatedGoal, ourRelatedStatus,
				ourUnfinished, ourStatus, ourCode, ourSubject);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Only the own fields are scanned; the base Observation children are not passed, so base
		// elements are left out of the result.
		return ElementUtil.allPopulatedChildElements(theType, ourTextFromCaseWorker, ourCurrentScore, ourCompletionAction,
				ourRelatedGoal, ourRelatedStatus,
				ourUnfinished, ourStatus, ourCode, ourSubject);
	}

	/**
	 * Creates and keeps an empty value when none is set, so callers can fill it in place; after
	 * this call the field is no longer null, and the search null checks pass.
	 */
	public StringDt _getTextFromCaseWorker() {
		if (ourTextFromCaseWorker == null) {
			ourTextFromCaseWorker = new StringDt();
		}
		return ourTextFromCaseWorker;
	}

	/**
	 * Stores the given object itself, null included, and returns this so calls can be chained.
	 */
	public GoalFollowUpFHIR _setTextFromCaseWorker(StringDt theValue) {
		ourTextFromCaseWorker = theValue;
		return this;
	}

	/**
	 * Same lazy creation as the other getters; the new CodingDt has no system or code.
	 */
	public CodingDt _getCurrentScore() {
		if (ourCurrentScore == null) {
			ourCurrentScore = new CodingDt();
		}
		return ourCurrentScore;

	}

	/**
	 * Passing null clears the score, so the currentScore search then yields nothing.
	 */
	public GoalFollowUpFHIR _setCurrentScore(CodingDt theValue) {
		ourCurrentScore = theValue;
		return this;
	}

	/**
	 * The lazily created concept has no codings, so the completionAction search yields nothing
	 * until some are added.
	 */
	public CodeableConceptDt _getCompletionAction() {
		if (ourCompletionAction == null) {
			ourCompletionAction = new CodeableConceptDt();
		}
		return ourCompletionAction;

	}

	/**
	 * Replaces the concept whole rather than merging codings.
	 */
	public GoalFollowUpFHIR _setCompletionAction(CodeableConceptDt theValue) {
		ourCompletionAction = theValue;
		return this;
	}

	/**
	 * The empty reference created here has no reference value; the relatedGoal search adds its
	 * null value, which the final clean-up removes.
	 */
	public ResourceReferenceDt _getRelatedGoal() {
		if (ourRelatedGoal == null) {
			ourRelatedGoal = new ResourceReferenceDt();
		}
		return ourRelatedGoal;

	}

	/**
	 * Keeps the caller's reference object, so later changes to it show up here.
	 */
	public GoalFollowUpFHIR _setRelatedGoal(ResourceReferenceDt theValue) {
		ourRelatedGoal = theValue;
		return this;
	}

	/**
	 * Lazy creation as above; optional by its annotation.
	 */
	public ResourceReferenceDt _getRelatedStatus() {
		if (ourRelatedStatus == null) {
			ourRelatedStatus = new ResourceReferenceDt();
		}
		return ourRelatedStatus;

	}

	/**
	 * Null clears the related status.
	 */
	public GoalFollowUpFHIR _setRelatedStatus(ResourceReferenceDt theValue) {
		ourRelatedStatus = theValue;
		return this;
	}

	/**
	 * Creating the element here makes the field non-null, so the unfinished searches then delegate
	 * to it.
	 */
	public CuraUnfinishedDt _getUnfinished() {
		if (ourUnfinished == null) {
			ourUnfinished = new CuraUnfinishedDt();
		}
		return ourUnfinished;
	}

	/**
	 * Null removes the draft marker element.
	 */
	public GoalFollowUpFHIR _setUnfinished(CuraUnfinishedDt theValue) {
		ourUnfinished = theValue;
		return this;
	}

	/**
	 * When recreated, the status is bound to the same binder but, unlike the field initializer,
	 * has no REGISTERED default value.
	 */
	public BoundCodeDt<ObservationStatusEnum> _getStatus() {
		if ( ourStatus == null ) {
			ourStatus = new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * A code recreated here is empty and lacks the profile coding that the initializer sets.
	 */
	public CodeableConceptDt _getCode() {
		if ( ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

	/**
	 * Used by both patient reference methods, so they never meet a null subject.
	 */
	public ResourceReferenceDt _getSubject() {
		if ( ourSubject == null ) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

	/**
	 * No setter exists for status or code; those change only through their getters or
	 * setValuesFromMap.
	 */
	public GoalFollowUpFHIR _setSubject(ResourceReferenceDt theValue) {
		ourSubject = theValue;
		return this;
	}

	/**
	 * Reads, in order, the id, contained resources, the six extensions, then status, code and
	 * subject, and finally passes the rest to unknown-extension handling. Every field is
	 * reassigned on each call, so values set before are replaced by whatever the map yields.
	 */
	@Override
	public void setValuesFromMap(final Map<String,Object> valueMap) {
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// Guards the casts below: without an extension entry, each size check gets null and each
		// value source is null.
		boolean hasExtension = valueMap.get("extension") != null;
		// Each extension URL is checked against a maximum of one value; only then is the first
		// value taken through the iterator. The extension entry is treated as a MultiValuedMap
		// whose per-key collection is cast to a List.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TEXTFROMCASEWORKER) : null,EXTURL_TEXTFROMCASEWORKER , 1);
		this.ourTextFromCaseWorker = ValueFromObjectUtil.getValueFromObject(valueMap,  (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_TEXTFROMCASEWORKER)) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TEXTFROMCASEWORKER)).iterator().next(): null, StringDt.class, this);
		// Same check-then-take-first pattern for the current score, read as a CodingDt.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CURRENTSCORE) : null,EXTURL_CURRENTSCORE , 1);
		this.ourCurrentScore = ValueFromObjectUtil.getValueFromObject(valueMap,  (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CURRENTSCORE)) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CURRENTSCORE)).iterator().next(): null, CodingDt.class, this);
		// The completion action is read as a CodeableConceptDt in the same way.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMPLETIONACTION) : null,EXTURL_COMPLETIONACTION , 1);
		this.ourCompletionAction = ValueFromObjectUtil.getValueFromObject(valueMap,  (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_COMPLETIONACTION)) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMPLETIONACTION)).iterator().next(): null, CodeableConceptDt.class, this);

		// Both references are read as ResourceReferenceDt; the target types named in the
		// annotations are not checked here.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELATEDGOAL) : null,EXTURL_RELATEDGOAL , 1);
		this.ourRelatedGoal = ValueFromObjectUtil.getValueFromObject(valueMap,  (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RELATEDGOAL)) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELATEDGOAL)).iterator().next(): null, ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELATEDSTATUS) : null,EXTURL_RELATEDSTATUS , 1);
		this.ourRelatedStatus = ValueFromObjectUtil.getValueFromObject(valueMap,  (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RELATEDSTATUS)) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RELATEDSTATUS)).iterator().next(): null, ResourceReferenceDt.class, this);
		// The unfinished marker is read as CuraUnfinishedDt with the same one-value limit.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNFINISHED) : null,EXTURL_UNFINISHED , 1);
		this.ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap,  (hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_UNFINISHED)) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNFINISHED)).iterator().next(): null, CuraUnfinishedDt.class, this);

		// Status may arrive as a list or a single value; after the size check a list contributes
		// its element at index 0. For example, a list holding "final" gives the same result as the
		// plain string "final".
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS),FIELD_STATUS, 1);
		// Converts through the ObservationStatusEnum binder rather than the generic reader used
		// for the other fields.
		this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get(FIELD_STATUS) instanceof List) ? ((List)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), ObservationStatusEnum.VALUESET_BINDER);
		// Code and subject use the same list-or-single handling as status.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE),FIELD_CODE, 1);
		this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CODE) instanceof List) ? ((List)valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT),FIELD_SUBJECT, 1);
		this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_SUBJECT) instanceof List) ? ((List)valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

		// The URL list must name every extension read above, so adding an extension field means
		// adding its URL here as well; any other extension goes to handleUnknownExtensions.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_TEXTFROMCASEWORKER, EXTURL_CURRENTSCORE, EXTURL_COMPLETIONACTION, EXTURL_RELATEDGOAL, EXTURL_RELATEDSTATUS, EXTURL_UNFINISHED),
			valueMap);
	}


	@Override
	public IdDt getPatientReference() {
		// Goes through _getSubject, so reading the patient reference creates an empty subject when
		// none was set.
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt id) {
		// Also creates the subject on demand, so it works on a new instance.
		_getSubject().setReference(id);
	}

	/**
	 * Returns the strings this resource offers for one search parameter; a name with no matching
	 * case returns an empty list. Codings become system|code, for example system "s" and code "a"
	 * give "s|a", while a null system gives "null|a" plus "|a", so both spellings are indexed.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		final List<String> list = new ArrayList<>();
		switch (searchParam) {
			case FIELD_SUBJECT:
			// "patient" is an alias for the subject search.
			case "patient":
				if (ourSubject != null) {
					list.add(ourSubject.getReference().getValue());
				}
				break;
			case FIELD_STATUS:
				if (ourStatus != null) {
					list.add(ourStatus.getValue());
				}
				break;
			// The prefix and its dot are removed before delegating, so "unfinished.date" becomes
			// "date" for the element's own lookup.
			case FIELD_UNFINISHED + ".date":
			case FIELD_UNFINISHED + ".practitioner":
				if ( ourUnfinished != null ) {
					list.addAll(ourUnfinished.getFieldValuesForSearchParam(searchParam.substring(FIELD_UNFINISHED.length()+1)));
				}
				break;
			// Uses the base resource id, not one of the own fields.
			case "_id":
				if ( !getId().isEmpty() ) {
					list.add(getId().getValue());
				}
				break;
			case FIELD_CODE:
			// One or two strings per coding, in coding order.
			if ( ourCode != null) {
				List<CodingDt> codingElements = ourCode.getCoding();
				for (CodingDt codingElement : codingElements) {
					String system = codingElement.getSystem();
					list.add(system+"|"+codingElement.getCode());
					if (system==null) {
						list.add("|"+codingElement.getCode());
					}
				}
			}
				break;
			case FIELD_RELATEDSTATUS:
				if (ourRelatedStatus != null) {
					list.add(ourRelatedStatus.getReference().getValue());
				}
				break;
			case FIELD_RELATEDGOAL:
				if (ourRelatedGoal != null) {
					list.add(ourRelatedGoal.getReference().getValue());
				}
				break;
			case FIELD_TEXTFROMCASEWORKER:
				if (ourTextFromCaseWorker != null) {
					// Adds the string form of the StringDt, not a coded value.
					list.add(ourTextFromCaseWorker.toString());
				}
				break;
			case FIELD_CURRENTSCORE:
				// Same system|code rule as for codeable concepts, applied to the single coding.
				if (ourCurrentScore != null) {
					String system = ourCurrentScore.getSystem();
					list.add(system+"|"+ourCurrentScore.getCode());
					if (system==null) {
						list.add("|"+ourCurrentScore.getCode());
					}
				}
				break;
			case FIELD_COMPLETIONACTION:
				if ( ourCompletionAction != null) {
					List<CodingDt> codingElements = ourCompletionAction.getCoding();
					for (CodingDt codingElement : codingElements) {
						String system = codingElement.getSystem();
						list.add(system+"|"+codingElement.getCode());
						if (system==null) {
							list.add("|"+codingElement.getCode());
						}
					}
				}
				break;
		}

		// Drops entries that are null, the text "null" or empty, such as the null value of an
		// empty reference; only whole entries are matched, so a string like "null|a" stays.
		list.removeAll(Arrays.asList(null, "null", ""));
		return list;
	}

	@Override
	public GoalFollowUp wrap() {
		// Each call builds a new wrapper around this same instance.
		return new GoalFollowUp(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Only instances of exactly this class with a non-empty id are compared, so two separate
		// objects without ids are never equal.
		if (o != null && getClass() == o.getClass() && !getId().isEmpty()) {
			GoalFollowUpFHIR fhir = (GoalFollowUpFHIR) o;
			return Objects.equals(getId(), fhir.getId());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same id as equals, so equal instances hash alike.
		return Objects.hashCode(getId());
	}

	/**
	 * The overrides from here on disable the inherited Observation accessors by throwing
	 * UnsupportedOperationException; the underscore accessors above are the working replacements
	 * where one exists.
	 */
	@Override
	@Deprecated
	public IDatatype getEffective() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IDatatype getValue() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getBodySite() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getCategory() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Use _getCode, which returns the profile's own code field.
	 */
	@Override
	@Deprecated
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getDataAbsentReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getInterpretation() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getMethod() {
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
	public ResourceReferenceDt addPerformer() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getDevice() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSpecimen() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Use _getSubject or getPatientReference instead.
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation addComponent(Component theComponent) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation addIdentifier(IdentifierDt theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation addReferenceRange(ReferenceRange theReferenceRange) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation addRelated(Related theRelated) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setBodySite(CodeableConceptDt theBodySite) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setCategory(CodeableConceptDt theCategory) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Setting the code goes through _getCode or setValuesFromMap.
	 */
	@Override
	@Deprecated
	public Observation setCode(CodeableConceptDt theCode) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setComments(StringDt theComments) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setComments(String theComments) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setComponent(List theComponent) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setDataAbsentReason(CodeableConceptDt theDataAbsentReason) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setDevice(ResourceReferenceDt theDevice) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setEffective(IDatatype theEffective) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setEncounter(ResourceReferenceDt theEncounter) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setIdentifier(List theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setInterpretation(CodeableConceptDt theInterpretation) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setIssued(InstantDt theIssued) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setIssued(Date theIssued, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setIssuedWithMillisPrecision(Date theIssued) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setMethod(CodeableConceptDt theMethod) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setPerformer(List thePerformer) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setReferenceRange(List theReferenceRange) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setRelated(List theRelated) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setSpecimen(ResourceReferenceDt theSpecimen) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Neither status setter works; status changes only through _getStatus or setValuesFromMap.
	 */
	@Override
	@Deprecated
	public Observation setStatus(ObservationStatusEnum theStatus) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setStatus(BoundCodeDt theStatus) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Use _setSubject or setPatientReference instead.
	 */
	@Override
	@Deprecated
	public Observation setSubject(ResourceReferenceDt theSubject) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Observation setValue(IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Component addComponent() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Component getComponentFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ReferenceRange addReferenceRange() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ReferenceRange getReferenceRangeFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Related addRelated() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Related getRelatedFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public InstantDt getIssuedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public StringDt getCommentsElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public String getComments() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Use _getStatus for the bound status code.
	 */
	@Override
	@Deprecated
	public String getStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getIssued() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getComponent() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getPerformer() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getReferenceRange() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getRelated() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * These fields redeclare base Observation children with min and max of zero; nothing in this
	 * class assigns them, and their inherited accessors throw.
	 */
	@Child(name="bodySite", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourBodySite;

	@Child(name="category", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourCategory;

	@Child(name="comments", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourComments;

	@Child(name="component", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourComponent;

	@Child(name="dataAbsentReason", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourDataAbsentReason;

	@Child(name="device", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourDevice;

	@Child(name="effective", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourEffective;

	@Child(name="encounter", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourEncounter;

	@Child(name="identifier", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourIdentifier;

	@Child(name="interpretation", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourInterpretation;

	@Child(name="issued", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourIssued;

	@Child(name="method", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourMethod;

	@Child(name="performer", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourPerformer;

	@Child(name="referenceRange", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourReferenceRange;

	@Child(name="related", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourRelated;

	@Child(name="specimen", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourSpecimen;

	/**
	 * Last of the zero-cardinality redeclarations; value is no longer available, matching the
	 * disabled getValue and setValue.
	 */
	@Child(name="value", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourValue;

}
