/*
 * Holds one earlier severity result and the date it was asserted, as a FHIR block element whose
 * two children are also exposed as extensions under fixed URLs. It can be filled in three ways:
 * through the lazy getters and chaining setters, or from a parsed parameter map via
 * setValuesFromMap. Its values are then read back either as plain search strings from
 * getFieldValuesForSearchParam or as a PreviousScore wrapper. The two fields are the only state,
 * and isEmpty and the child-element lookup both look at exactly those two fields.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.PreviousScore;
import com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR data type represent the severity based of a total score
 */

@Block
public class PreviousScoreDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String FIELD_ASSERTEDDATE = "assertedDate";
	public static final String FIELD_SEVERITY = "severity";

	public static final String EXTURL_ASSERTEDDATE = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/assertedDate";
	public static final String EXTURL_SEVERITY = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/severity";


    @Child(name = FIELD_SEVERITY, type = CodeableConceptDt.class, min = 1, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = PreviousScoreDt.EXTURL_SEVERITY)
    @Description(shortDefinition = "", value = "The severity or score")
    protected BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet> ourSeverity;


	@Child(name = FIELD_ASSERTEDDATE, type = DateTimeDt.class, min = 1, max = 1)
    @Extension(isModifier = false, definedLocally = false, url = PreviousScoreDt.EXTURL_ASSERTEDDATE)
    @Description(shortDefinition = "", value = "Date and time when the assessment of the severity was last made or confirmed")
    protected DateTimeDt ourAssertedDate;


	/**
	 * Constructor creating a new element with a random elementSpecificId.
	 */
	public PreviousScoreDt() {
		// On a new object this check sees no id yet, so each element built this way gets its own
		// random UUID string.
		if (this.getElementSpecificId() == null) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}


	/**
	 * Constructor creating a new element with the provided elementSpecificId.
	 * 
	 * @param theCuraId Id to identify the element
	 */
	public PreviousScoreDt(String theCuraId) {
		// This constructor has no random fallback, so a null argument leaves the element without
		// an id.
		this.setElementSpecificId(theCuraId);
	}
	
	
	@Override
	public boolean isEmpty() {
		// A child that a lazy getter created but nobody filled still counts as empty here.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourSeverity, ourAssertedDate);
	}

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourSeverity, ourAssertedDate);
    }


	/**
	 * Returns a list of values for a given search parameter path (i.e. only field name)
	 *
	 * @param thePath The search parameter path
	 * 
	 * @return A list of values that can be used for search matching
	 */
	public List<String> getFieldValuesForSearchParam(String thePath) {
		List<String> paramList = new ArrayList<>();
		// A null path throws NullPointerException, because the switch is on a String. Any path
		// other than the two field names returns an empty list.
		switch (thePath) {
		case FIELD_SEVERITY:
			if (ourSeverity != null) {
				List<CodingDt> codingList = ourSeverity.getCoding();
				for (CodingDt coding : codingList) {
					String codingSystem = coding.getSystem();
					// For example, system "s" with code "3" gives "s|3". A null system gives
					// "null|3", and the branch below then also adds "|3".
					String systemAndCode = codingSystem + "|" + coding.getCode();
					paramList.add(systemAndCode);
					if (codingSystem == null) {
						//Add a search param to match on code only
						paramList.add("|"+coding.getCode());
					}
				}
			}
			break;
		case FIELD_ASSERTEDDATE:
			if (ourAssertedDate != null) {
				paramList.add(ourAssertedDate.getValueAsString());
			}
			break;
		}

		
		// This also drops the null that getValueAsString returns for an unfilled date.
		paramList.removeAll(Arrays.asList(null, "null", ""));//Remove null, empty, and the string "null"
		return paramList;
	}


	/**
	 * Return the severity.
	 */
	public BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet> _getSeverity() {
		// Creates an empty bound concept and keeps it, so callers can add codings in place. After
		// this call the field is never null.
		if (ourSeverity == null) {
			ourSeverity = new BoundCodeableConceptDt<>(SocialAssessmentTotalScoreValueSet.VALUESET_BINDER);
		}
		return ourSeverity;
	}
	

	/**
	 * Sets the severity value
     * Binded to SocialAssessmentTotalScoreValueSet
	 */
	public PreviousScoreDt _setSeverity(BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet> theValue) {
		// Accepts null, which clears the severity. Returns this so calls can be chained.
		ourSeverity = theValue;
		return this;
	}


	/**
	 * Return the assertedDate.
	 */
	public DateTimeDt _getAssertedDate() {
		if (ourAssertedDate == null) {
			ourAssertedDate = new DateTimeDt();
		}
		return ourAssertedDate;
	}

	/**
	 * Sets the assertedDate value
	 */
	public PreviousScoreDt _setAssertedDate(DateTimeDt theValue) {
		ourAssertedDate = theValue;
		return this;
	}


	/**
	 * Sets values for a new PreviousScoreDt
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setValuesFromMap(Map<String, Object> theParamsMap, BaseResource theParent) {
		// The first step takes the id from the map, replacing whatever id either constructor set.
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theParamsMap).getIdPart());
		MultiValuedMap<String, Object> extensionMap = (theParamsMap.get("extension") != null) ? (MultiValuedMap<String, Object>) theParamsMap.get("extension") : null;
		
		// The count check reads the "extension" multimap. The value itself is the first element of
		// the list stored directly under the URL key in theParamsMap, so that list must not be
		// empty when the key is present, since next() on it would throw NoSuchElementException.
		ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_SEVERITY) : null, EXTURL_SEVERITY, 1);
		ourSeverity = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(theParamsMap.containsKey(EXTURL_SEVERITY) ? ((List<Object>) theParamsMap.get(EXTURL_SEVERITY)).iterator().next() : null, SocialAssessmentTotalScoreValueSet.VALUESET_BINDER);
		
		ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_ASSERTEDDATE) : null, EXTURL_ASSERTEDDATE, 1);
		// When the key is absent, null is passed in, and the field takes whatever the utility
		// returns for null.
		ourAssertedDate = ValueFromObjectUtil.getValueFromObject(theParamsMap, theParamsMap.containsKey(EXTURL_ASSERTEDDATE) ? ((List<Object>) theParamsMap.get(EXTURL_ASSERTEDDATE)).iterator().next() : null, DateTimeDt.class, theParent);

		List<String> handledExtensions = Arrays.asList(EXTURL_SEVERITY, EXTURL_ASSERTEDDATE);
		// Runs only after both known fields are read, and receives the URLs of the extensions this
		// method has already handled.
		ValueFromObjectUtil.handleUnknownExtensions(this, theParent, handledExtensions, theParamsMap);
	}
	
	
	/**
	 * Returns a PreviousScore wrapping this object
	 * 
	 * @return a wrapped PreviousScore
	 */
	public PreviousScore wrap() {
	    // Builds a new wrapper on each call, always around this same instance.
	    return new PreviousScore(this);
	}
}
