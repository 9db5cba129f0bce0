/*
 * Models a theme as a HAPI FHIR DSTU2 Condition resource. It narrows the base Condition by giving
 * most inherited elements zero cardinality and making their accessors throw, and adds its own
 * elements as extensions under fixed URLs. setValuesFromMap fills the protected fields from a
 * generic map, which holds top-level fields plus a MultiValuedMap of extension values keyed by
 * URL. The underscore-prefixed accessors then read or replace those same fields.
 * getFieldValuesForSearchParam turns the fields into search strings, and equals and hashCode
 * depend only on the resource id.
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
import com.privivio.cura.services.api.resources.fhir.common.FFBSubThemeDt;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the standard resource name Condition with its own id and profile URL, so a
 * parser sees it as a Condition that carries this profile. Base Condition accessors that clash
 * with the profile are overridden to throw, and the theme's data is read and written through the
 * underscore-prefixed methods instead.
 */
@ResourceDef(
		name = FFBThemeFHIR.FHIR_NAME,
		id = FFBThemeFHIR.FHIR_ID,
		profile = FFBThemeFHIR.FHIR_PROFILE
)
@Description(value="A resource that represents a theme in VUM 2.0.")

public class FFBThemeFHIR extends Condition implements CuraFhirResource, PatientAware {
	/**
	 * Conformance-Documentation
	 */
	public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
	/**
	 * Extension URLs double as keys into the MultiValuedMap found under "extension" in
	 * setValuesFromMap, and as the known-URL list passed to handleUnknownExtensions; changing one
	 * changes which incoming values are recognised.
	 */
	public static final String EXTURL_SUBTHEME = "http://curafhir.dk/x/FFBSubTheme";
	public static final String EXTURL_NOTEFROMPROFESSIONAL = "http://curafhir.dk/x/FFBTheme/noteFromProfessional";
	public static final String EXTURL_NOTEFROMOTHERS = "http://curafhir.dk/x/FFBTheme/noteFromOthers";
	public static final String EXTURL_NOTEFROMCITIZEN = "http://curafhir.dk/x/FFBTheme/noteFromCitizen";
	public static final String EXTURL_LASTASSERTEDDATE = "http://curafhir.dk/x/FFBTheme/lastAssertedDate";
	public static final String EXTURL_THEMECATEGORY = "http://curafhir.dk/x/FFBTheme/themeCategory";
	/**
	 * Field names used as search or map keys; of these, FIELD_PATIENT, FIELD_CODE and
	 * FIELD_VERIFICATIONSTATUS are read as top-level keys of the value map in setValuesFromMap.
	 */
	public static final String FIELD_UNFINISHED = "unfinished";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
	public static final String FIELD_SUBTHEME = "subTheme";
	public static final String FIELD_THEMECATEGORY = "themeCategory";
	public static final String FIELD_NOTEFROMPROFESSIONAL = "noteFromProfessional";
	public static final String FIELD_NOTEFROMOTHERS = "noteFromOthers";
	public static final String FIELD_NOTEFROMCITIZEN = "noteFromCitizen";
	public static final String FIELD_LASTASSERTEDDATE = "lastAssertedDate";

	
	/**
	 * FHIR_NAME, FHIR_ID and FHIR_PROFILE feed the ResourceDef annotation above, so they must stay
	 * compile-time constants.
	 */
	public static final String FHIR_NAME = "Condition";
	public static final String FHIR_ID = "FFBTheme";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/FFBTheme";
	/**
	 * Optional draft marker with order -1, which places it ahead of the order -2 elements in the
	 * child ordering.
	 */
	@Child(max=1, min=0, name="unfinished", order = -1, type = { CuraUnfinishedDt.class
	})
	@Extension(url=EXTURL_UNFINISHED, definedLocally=false, isModifier = false)
	@Description(shortDefinition="", value="Setting this extension marks the resource as being an unfinished draft")
	protected CuraUnfinishedDt ourUnfinished;
	
	/**
	 * Every Deprecated IElement field with max=0 and min=0 gives the base Condition element of the
	 * same name a cardinality of zero; the shown code never assigns these fields.
	 */
	@Child(max=0, min=0, name="abatement", order = -2)
	@Deprecated
	protected IElement ourAbatement;

	@Child(max=0, min=0, name="asserter", order = -2)
	@Deprecated
	protected IElement ourAsserter;
	
	@Child(max=0, min=0, name="bodySite", order = -2)
	@Deprecated
	protected IElement ourBodySite;
	
	@Child(max=0, min=0, name="category", order = -2)
	@Deprecated
	protected IElement ourCategory;
	
	@Child(max=0, min=0, name="clinicalStatus", order = -2)
	@Deprecated
	protected IElement ourClinicalStatus;

	/**
	 * Required theme code, held in this class's own field rather than the base Condition's code,
	 * so it is read and written through _getCode and _setCode.
	 */
	@Child(max=1, min=1, name="code", order = -2, type = { CodeableConceptDt.class
	})
	@Description(shortDefinition="", value="Identification of the theme, always contains one coding from level 2 in FFBCondition-classification")
	protected CodeableConceptDt ourCode;

	@Child(max=0, min=0, name="dateRecorded", order = -2)
	@Deprecated
	protected IElement ourDateRecorded;

	@Child(max=0, min=0, name="encounter", order = -2)
	@Deprecated
	protected IElement ourEncounter;

	@Child(max=0, min=0, name="evidence", order = -2)
	@Deprecated
	protected IElement ourEvidence;

	@Child(max=0, min=0, name="identifier", order = -2)
	@Deprecated
	protected IElement ourIdentifier;
	
	/**
	 * The three note extensions are single optional strings; setValuesFromMap rejects more than
	 * one value per URL before taking the first.
	 */
	@Child(max=1, min=0, name="noteFromProfessional", type = { StringDt.class
	})
    @Extension(definedLocally=false, isModifier=false, url=EXTURL_NOTEFROMPROFESSIONAL)
	@Description(shortDefinition="", value="Information provided by the professional/practitioner")
	protected StringDt ourNoteFromProfessional;

	@Child(max=1, min=0, name="noteFromCitizen", type = { StringDt.class
	})
    @Extension(definedLocally=false, isModifier=false, url=EXTURL_NOTEFROMCITIZEN)
	@Description(shortDefinition="", value="Information provided by the citizen")
	protected StringDt ourNoteFromCitizen;
	
	@Child(max=1, min=0, name="noteFromOthers", type = { StringDt.class
	})
    @Extension(definedLocally=false, isModifier=false, url=EXTURL_NOTEFROMOTHERS)
	@Description(shortDefinition="", value="Information provided by others than the citizen or the professional")
	protected StringDt ourNoteFromOthers;

	/**
	 * Optional timestamp of the last assessment; the shown code does not enforce the pinned-theme
	 * rule in the description.
	 */
	@Child(max=1, min=0, name="lastAssertedDate", type = { DateTimeDt.class
	})
    @Extension(definedLocally=false, isModifier=false, url=EXTURL_LASTASSERTEDDATE)
	@Description(shortDefinition="", value="Date and time when the assessment of the theme was last made. Mandatory if theme is not pinned")
	protected DateTimeDt ourLastAssertedDate;
	
	@Child(max=0, min=0, name="notes", order = -2)
	@Deprecated
	protected IElement ourNotes;

	@Child(max=0, min=0, name="onset", order = -2)
	@Deprecated
	protected IElement ourOnset;
	
	/**
	 * Required reference to the citizen; getPatientReference and setPatientReference go through
	 * this field via _getPatient.
	 */
	@Child(max=1, min=1, name="patient", order = -2, type = { CuraCitizenFHIR.class
	})
	@Description(shortDefinition="", value="The patient who the theme is associated with")
	protected ResourceReferenceDt ourPatient;

	@Child(max=0, min=0, name="severity", order = -2)
	@Deprecated
	protected IElement ourSeverity;

	@Child(max=0, min=0, name="stage", order = -2)
	@Deprecated
	protected IElement ourStage;
	
	/**
	 * Unbounded list of sub-theme extensions; unlike the single-valued extensions it gets no size
	 * check and keeps every value found under its URL.
	 */
	@Child(max=-1, min=0, name = "subTheme", type = { FFBSubThemeDt.class
	})
    @Extension(definedLocally=false, isModifier=false, url=EXTURL_SUBTHEME)
	@Description(shortDefinition="", value="A list of registered sub themes")
	protected List<FFBSubThemeDt> ourSubTheme;
	
	/**
	 * Required theme category, the one single-valued extension marked min=1; setValuesFromMap
	 * still checks only the maximum of one.
	 */
	@Child(max=1, min=1, name = "themeCategory", type = { CodeableConceptDt.class
	})
    @Extension(definedLocally=false, isModifier=false, url=EXTURL_THEMECATEGORY)
	@Description(shortDefinition="", value="Identification of the category, always contains one coding from level 1 in FFBCondition-classification")
	protected CodeableConceptDt ourThemeCategory;
	
	/**
	 * Starts as CONFIRMED, but setValuesFromMap replaces it with whatever the map supplies under
	 * verificationStatus.
	 */
	@Child(max=1, min=1, order=-2, name="verificationStatus", type = { CodeDt.class
	}, modifier = true)
	@Description(shortDefinition="", value="The verification status to support the clinical status of the theme, fixed value = 'CONFIRMED', forced by base resource CONDITION")
	protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus =
		new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);


	/**
	 * Empty only when the base Condition is empty and every field added here is empty too, so a
	 * default CONFIRMED verification status counts toward content as ElementUtil sees it.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourUnfinished, ourNoteFromProfessional, ourNoteFromCitizen, ourNoteFromOthers, ourLastAssertedDate, ourThemeCategory, ourSubTheme, ourPatient, ourCode, ourVerificationStatus);
	}

	/**
	 * Walks the same field list as isEmpty; a field added to one list and not the other would make
	 * emptiness and child traversal disagree.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType,ourUnfinished, ourNoteFromProfessional, ourNoteFromCitizen, ourNoteFromOthers, ourLastAssertedDate, ourThemeCategory, ourSubTheme, ourPatient, ourCode, ourVerificationStatus);
	}

	
	/**
	 * Creates and stores an empty value on first call, so a read makes the field non-null; the
	 * same lazy pattern holds for every underscore getter below. The null checks in
	 * getFieldValuesForSearchParam then see an object, not null.
	 */
	public CuraUnfinishedDt _getUnfinished() {
		if (ourUnfinished == null) {
			ourUnfinished = new CuraUnfinishedDt();
		}
		return ourUnfinished;
	}

	/**
	 * Setter
	 */
	public FFBThemeFHIR _setUnfinished(CuraUnfinishedDt theValue) {
		ourUnfinished = theValue;
		return this;
	}

	public StringDt _getNoteFromProfessional() {
		if (ourNoteFromProfessional == null) {
			ourNoteFromProfessional = new StringDt();
		}
		return ourNoteFromProfessional;
	}

	/**
	 * Setter
	 */
	public FFBThemeFHIR _setNoteFromProfessional(StringDt theValue) {
		ourNoteFromProfessional = theValue;
		return this;
	}

	public StringDt _getNoteFromCitizen() {
		if (ourNoteFromCitizen == null) {
			ourNoteFromCitizen = new StringDt();
		}
		return ourNoteFromCitizen;
	}

	/**
	 * Setter
	 */
	public FFBThemeFHIR _setNoteFromCitizen(StringDt theValue) {
		ourNoteFromCitizen = theValue;
		return this;
	}
	
	public StringDt _getNoteFromOthers() {
		if (ourNoteFromOthers == null) {
			ourNoteFromOthers = new StringDt();
		}
		return ourNoteFromOthers;
	}

	/**
	 * Setter
	 */
	public FFBThemeFHIR _setNoteFromOthers(StringDt theValue) {
		ourNoteFromOthers = theValue;
		return this;
	}
	
	public DateTimeDt _getLastAssertedDate() {
		if (ourLastAssertedDate == null) {
			ourLastAssertedDate = new DateTimeDt();
		}
		return ourLastAssertedDate;
	}

	/**
	 * Setter
	 */
	public FFBThemeFHIR _setLastAssertedDate(DateTimeDt theValue) {
		ourLastAssertedDate = theValue;
		return this;
	}

	public CodeableConceptDt _getThemeCategory() {
		if (ourThemeCategory == null) {
			ourThemeCategory = new CodeableConceptDt();
		}
		return ourThemeCategory;
	}

	/**
	 * Setter
	 */
	public FFBThemeFHIR _setThemeCategory(CodeableConceptDt theValue) {
		ourThemeCategory = theValue;
		return this;
	}

	/**
	 * Returns the live list, so elements added to it become part of the resource without a setter
	 * call.
	 */
	public List<FFBSubThemeDt> _getSubTheme() {
		if (ourSubTheme == null) {
			ourSubTheme = new ArrayList<FFBSubThemeDt>();
		}
		return ourSubTheme;
	}

	/**
	 * Setter
	 */
	public FFBThemeFHIR _setSubTheme(List<FFBSubThemeDt> theValue) {
		ourSubTheme = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty reference; getPatientReference and setPatientReference both use
	 * this, so even a read leaves ourPatient non-null.
	 */
	public ResourceReferenceDt _getPatient() {
		if (ourPatient == null) {
			ourPatient = new ResourceReferenceDt();
		}
		return ourPatient;
	}

	/**
	 * Setter
	 */
	public FFBThemeFHIR _setPatient(ResourceReferenceDt theValue) {
		ourPatient = theValue;
		return this;
	}

	public CodeableConceptDt _getCode() {
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

	/**
	 * Setter
	 */
	public FFBThemeFHIR _setCode(CodeableConceptDt theValue) {
		ourCode = theValue;
		return this;
	}

	/**
	 * Rebuilds the field only when it is null, for example after setValuesFromMap stored null; the
	 * rebuilt code has the value-set binder but no value, not the CONFIRMED default.
	 */
	public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
		if (ourVerificationStatus == null) {
			ourVerificationStatus = new BoundCodeDt<ConditionVerificationStatusEnum>(ConditionVerificationStatusEnum.VALUESET_BINDER);
		}
		return ourVerificationStatus;
	}

	/**
	 * Overwrites each field from the map in turn: id and contained resources first, then each
	 * extension by URL, then the top-level patient, code and verificationStatus. For each
	 * single-valued extension it checks the count under the URL against a maximum of one, then
	 * takes the iterator's first value. A value under "extension" must be a MultiValuedMap, or the
	 * casts throw ClassCastException.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// Resource
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		// Contained resources are taken from the "contained" key, which the shown code does not
		// check for presence.
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// extensions
		boolean extensionsHas = valueMap.get("extension") != null;
		
		// unfinished (1:0..1)
		ValueFromObjectUtil.validateMaxSizeOfList( extensionsHas? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_UNFINISHED):null, EXTURL_UNFINISHED, 1);
		// If "extension" is missing or lacks this URL, null is passed as the source value; what
		// getValueFromObject returns for null decides whether the field ends up null or empty.
		ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsHas && ((MultiValuedMap)valueMap.get("extension")).
				containsKey(EXTURL_UNFINISHED) ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_UNFINISHED).iterator().next() : null, CuraUnfinishedDt.class, this);
		
		// noteFromProfessional (1:0..1)
		ValueFromObjectUtil.validateMaxSizeOfList( extensionsHas? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NOTEFROMPROFESSIONAL):null, EXTURL_NOTEFROMPROFESSIONAL, 1);
		// Same pattern as the unfinished extension: count check, then the first value under the
		// URL, converted to StringDt.
		ourNoteFromProfessional = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsHas && ((MultiValuedMap)valueMap.get("extension")).
				containsKey(EXTURL_NOTEFROMPROFESSIONAL) ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NOTEFROMPROFESSIONAL).iterator().next() : null, StringDt.class, this);
		
		// noteFromCitizen (1:0..1)
		ValueFromObjectUtil.validateMaxSizeOfList( extensionsHas? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NOTEFROMCITIZEN):null, EXTURL_NOTEFROMCITIZEN, 1);
		ourNoteFromCitizen = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsHas && ((MultiValuedMap)valueMap.get("extension")).
				containsKey(EXTURL_NOTEFROMCITIZEN) ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NOTEFROMCITIZEN).iterator().next() : null, StringDt.class, this);
		
		// noteFromOthers (1:0..1)
		ValueFromObjectUtil.validateMaxSizeOfList( extensionsHas? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NOTEFROMOTHERS):null, EXTURL_NOTEFROMOTHERS, 1);
		ourNoteFromOthers = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsHas && ((MultiValuedMap)valueMap.get("extension")).
				containsKey(EXTURL_NOTEFROMOTHERS) ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NOTEFROMOTHERS).iterator().next() : null, StringDt.class, this);
		
		// lastAssertedDate (1:0..1)
		ValueFromObjectUtil.validateMaxSizeOfList( extensionsHas? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_LASTASSERTEDDATE):null, EXTURL_LASTASSERTEDDATE, 1);
		// Converted to DateTimeDt; the value string's format is handled inside
		// ValueFromObjectUtil.
		ourLastAssertedDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsHas && ((MultiValuedMap)valueMap.get("extension")).
				containsKey(EXTURL_LASTASSERTEDDATE) ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_LASTASSERTEDDATE).iterator().next() : null, DateTimeDt.class, this);
		
		// themeCategory (1:1..1)
		ValueFromObjectUtil.validateMaxSizeOfList( extensionsHas? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_THEMECATEGORY):null, EXTURL_THEMECATEGORY, 1);
		// Only the upper bound is checked here, so an absent category still passes at this point.
		ourThemeCategory = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsHas && ((MultiValuedMap)valueMap.get("extension")).
				containsKey(EXTURL_THEMECATEGORY) ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_THEMECATEGORY).iterator().next() : null, CodeableConceptDt.class, this);
		
		// subTheme (0:0..*)
		ourSubTheme = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionsHas && ((MultiValuedMap)valueMap.get("extension")).
				containsKey(EXTURL_SUBTHEME) ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_SUBTHEME) : null, FFBSubThemeDt.class, this);
		
		// patient
		ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
		// The value may be a single object or a list. For a list, the size check allows at most
		// one element and get(0) takes it; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof  List ? ((List)valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);
		
		// code
		ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get(FIELD_CODE), FIELD_CODE, 1);
		// Same single-or-list handling as patient, converted to CodeableConceptDt.
		ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof  List ? ((List)valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
		
		// verificationStatus
		ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
		// Converted through the verification-status value-set binder, replacing the CONFIRMED
		// default set at construction.
		ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List ? ((List)valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) :
			valueMap.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);
		
		// Runs last and receives every extension URL this class maps to a field. This lets
		// ValueFromObjectUtil treat the remaining URLs separately; a new extension field must be
		// added to this list as well.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
				EXTURL_UNFINISHED,
				EXTURL_NOTEFROMPROFESSIONAL,
				EXTURL_NOTEFROMCITIZEN,
				EXTURL_NOTEFROMOTHERS,
				EXTURL_LASTASSERTEDDATE,
				EXTURL_THEMECATEGORY,
				EXTURL_SUBTHEME
				), valueMap);
		
	}

	/**
	 * Uses _getPatient, so reading the reference on a resource with no patient creates an empty
	 * ResourceReferenceDt as a side effect.
	 */
	@Override
	public IdDt getPatientReference() {
		return _getPatient().getReference();
	}


	/**
	 * Writes into the lazily created patient reference, leaving any other content of an existing
	 * reference in place.
	 */
	@Override
	public void setPatientReference(IdDt id) {
		_getPatient().setReference(id);
	}

	/*
	 * Supported search parameters:
				"unfinished.date"
				"unfinished.practitioner": unfinished
				"lastAssertedDate"
				"noteFromOthers"
				"noteFromCitizen"
				"noteFromProfessional"
				"themeCategory"
				"subTheme.code"
				"subTheme.severity": sub theme code or severity
				"subject"    : patient
				"patient"   : patient	
				"code"		: theme code
				"verificationStatus"
				"_id": Unique id.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// The list stays empty for an unknown parameter, since the default branch adds nothing.
		List<String> retVal = new ArrayList<>();

		switch (searchParam) {
		// Strips the 11-character prefix "unfinished." and passes the rest to the unfinished
		// element; "unfinished.date" becomes "date".
		case "unfinished.date":
		case "unfinished.practitioner":
			if (ourUnfinished != null) {
				retVal.addAll(ourUnfinished.getFieldValuesForSearchParam(searchParam.substring(11)));
			}
		break;
		// Uses the DateTimeDt string form, so matches compare against the stored text rather than
		// a parsed instant.
		case "lastAssertedDate":
			if (ourLastAssertedDate != null) {
				retVal.add(ourLastAssertedDate.getValueAsString());
			}
			
		break;
		case "noteFromOthers":
			if (ourNoteFromOthers != null) {
				retVal.add(ourNoteFromOthers.toString());
			}
			
		break;
		case "noteFromCitizen":
			if (ourNoteFromCitizen != null) {
				retVal.add(ourNoteFromCitizen.toString());
			}
			
		break;
		case "noteFromProfessional":
			if (ourNoteFromProfessional != null) {
				retVal.add(ourNoteFromProfessional.toString());
			}
			
		break;
		// Each coding yields "system|code"; a coding with system S and code C gives "S|C". With no
		// system, concatenation yields "null|C" and an extra "|C" entry, and only an exact "null"
		// string is removed at the end.
		case "themeCategory":
			if (ourThemeCategory != null) {
				for (ca.uhn.fhir.model.dstu2.composite.CodingDt codingDt : ourThemeCategory.getCoding()) {
					String sys = codingDt.getSystem();
					retVal.add(sys + "|" + codingDt.getCode());
					if (sys == null) {
						retVal.add("|" + codingDt.getCode());
					}
				}
			}	
		break;
		// Strips the 9-character prefix "subTheme." so "subTheme.severity" asks each sub theme for
		// "severity", and gathers values from every sub theme.
		case "subTheme.code":
		case "subTheme.severity":
			if (ourSubTheme != null) {
				for (FFBSubThemeDt codingDt : ourSubTheme) {
					retVal.addAll(codingDt.getFieldValuesForSearchParam(searchParam.substring(9)));
				}
			}
		break;
		// "subject" and "patient" are aliases that both return the raw reference string; a null
		// reference value is dropped by the final removeAll.
		case "subject":
		case "patient":
			if (ourPatient != null) {
				retVal.add(ourPatient.getReference().getValue());
			}	
	    break;
		// Same "system|code" encoding as themeCategory, read from this class's own code field.
		case "code":
			if (ourCode != null) {
				for (ca.uhn.fhir.model.dstu2.composite.CodingDt codingDt : ourCode.getCoding()) {
					String sys = codingDt.getSystem();
					retVal.add(sys + "|" + codingDt.getCode());
					if (sys == null) {
						retVal.add("|" + codingDt.getCode());
					}
				}
			}	
		break;
		case "verificationStatus":
			if (ourVerificationStatus != null) {
				retVal.add(ourVerificationStatus.getValue());
			}	
	  	break;
		// Returns the id's full value as stored, with no prefix stripped here.
		case "_id":
			if (!getId().isEmpty()) {
				retVal.add(getId().getValue());
			}
			
		break;
		default:
			
		}
		// Remove some values.
		retVal.removeAll(Arrays.asList(null, "null", ""));

		// Results may hold duplicates, since no de-duplication is done; null, the exact string
		// "null" and "" have already been removed.
		return retVal;
	}

	/**
	 * Deprecated methods
	 */
	@Deprecated
	@Override
	public IDatatype getAbatement() { throw new UnsupportedOperationException("Deprecated method"); }
	
	
	@Deprecated
	@Override
	public IDatatype getOnset() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public BoundCodeableConceptDt getCategory() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public CodeableConceptDt addBodySite() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public CodeableConceptDt getBodySiteFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }
	
	/**
	 * Overrides the base getCode to throw, so code in this class and its callers must use
	 * _getCode.
	 */
	@Deprecated
	@Override
	public CodeableConceptDt getCode() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public CodeableConceptDt getSeverity() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public IdentifierDt addIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public IdentifierDt getIdentifierFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public ResourceReferenceDt getAsserter() { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public ResourceReferenceDt getEncounter() { throw new UnsupportedOperationException("Deprecated method"); }

	
	/**
	 * The base patient accessor throws here; the patient reference lives in ourPatient and is
	 * reached through _getPatient or getPatientReference.
	 */
	@Deprecated
	@Override
	public ResourceReferenceDt getPatient() { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public Condition addBodySite(CodeableConceptDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition addEvidence(Evidence theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition addIdentifier(IdentifierDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setAbatement(IDatatype theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setAsserter(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setBodySite(List theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setCategory(BoundCodeableConceptDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setCategory(ConditionCategoryCodesEnum theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setClinicalStatus(BoundCodeDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setCode(CodeableConceptDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setDateRecorded(DateDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setDateRecordedWithDayPrecision(Date theDate) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setEncounter(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setEvidence(List theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setIdentifier(List theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setNotes(StringDt theNotes) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setNotes(String theString) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setOnset(IDatatype theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setPatient(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setSeverity(CodeableConceptDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setStage(Stage theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Condition setVerificationStatus(BoundCodeDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Evidence addEvidence() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Evidence getEvidenceFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Stage getStage() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public BoundCodeDt getClinicalStatusElement() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public BoundCodeDt getVerificationStatusElement() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public DateDt getDateRecordedElement() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public StringDt getNotesElement() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public String getClinicalStatus() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public String getNotes() { throw new UnsupportedOperationException("Deprecated method"); }
	
	/**
	 * Throws like the other base accessors; the verification status is read through
	 * _getVerificationStatus.
	 */
	@Deprecated
	@Override
	public String getVerificationStatus() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public Date getDateRecorded() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public List getBodySite() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public List getEvidence() { throw new UnsupportedOperationException("Deprecated method"); }
	
	@Deprecated
	@Override
	public List getIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }

	/**
	 * Wraps this instance in an FFBTheme, passing the resource object itself.
	 */
	@Override
	public FFBTheme wrap() {
		return new FFBTheme(this);
	}

	/**
	 * Two distinct objects are equal only when their classes match exactly and both ids are equal;
	 * a resource with an empty id equals nothing but itself.
	 */
	@Override
	public boolean equals(Object objectToCompare) {
		if (this == objectToCompare) return true;
		if (objectToCompare == null || getClass() != objectToCompare.getClass()) return false;
		if(getId().isEmpty()) return false;

		FFBThemeFHIR that = (FFBThemeFHIR) objectToCompare;
		return Objects.equals(getId(), that.getId());
	}

	/**
	 * Hashes the id alone, so all unsaved resources with empty ids share one hash value while
	 * still comparing unequal.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}
	
}
