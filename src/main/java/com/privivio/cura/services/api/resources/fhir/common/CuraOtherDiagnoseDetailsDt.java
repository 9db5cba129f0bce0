/*
 * Holds one other-diagnosis entry of a discharge summary communication request as five optional
 * extension children: four StringDt values and one DateTimeDt. The entry can be filled through the
 * lazy getters and chaining setters, or all at once by setValuesFromMap, which reads each child
 * from a parsed map keyed by its extension URL. getFieldValuesForSearchParam turns one named child
 * into search strings. isEmpty and getAllPopulatedChildElementsOfType look at the same five
 * fields, and wrap passes this element to CuraOtherDiagnoseDetails.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOtherDiagnoseDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Composite element for other diagnosis details in a discharge summary communication request.
 */
@Block()
public class CuraOtherDiagnoseDetailsDt extends BaseIdentifiableElement implements IResourceBlock
{

	public static final String FIELD_DIAGNOSECODE = "diagnoseCode";
	@Child(name = FIELD_DIAGNOSECODE, min = 0, max = 1, type = StringDt.class)
	@Description(shortDefinition = "", formalDefinition = "The code number for the diagnosis - typically a SKS code number.")
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_DIAGNOSECODE)
	protected StringDt ourDiagnoseCode;
	public static final String EXTURL_DIAGNOSECODE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest" + "/diagnose/otherDiagnoseDetails/" + FIELD_DIAGNOSECODE;

	public static final String FIELD_DIAGNOSEDATE = "diagnoseDate";
	@Child(name = FIELD_DIAGNOSEDATE, min = 0, max = 1, type = DateTimeDt.class)
	@Description(shortDefinition = "", formalDefinition = "The date and time when the diagnose was made.")
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_DIAGNOSEDATE)
	protected DateTimeDt ourDiagnoseDate;
	public static final String EXTURL_DIAGNOSEDATE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest" + "/diagnose/otherDiagnoseDetails/" + FIELD_DIAGNOSEDATE;

	public static final String FIELD_DIAGNOSEDESCRIPTIONCODE = "diagnoseDescriptionCode";
	@Child(name = FIELD_DIAGNOSEDESCRIPTIONCODE, min = 0, max = 1, type = StringDt.class)
	@Description(shortDefinition = "", formalDefinition = "The qualifier that specifies diagnosis.")
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_DIAGNOSEDESCRIPTIONCODE)
	protected StringDt ourDiagnoseDescriptionCode;
	public static final String EXTURL_DIAGNOSEDESCRIPTIONCODE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest" + "/diagnose/otherDiagnoseDetails/" + FIELD_DIAGNOSEDESCRIPTIONCODE;

	public static final String FIELD_DIAGNOSETEXT = "diagnoseText";
	@Child(name = FIELD_DIAGNOSETEXT, min = 0, max = 1, type = StringDt.class)
	@Description(shortDefinition = "", formalDefinition = "The official code text for the action diagnosis.")
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_DIAGNOSETEXT)
	protected StringDt ourDiagnoseText;
	public static final String EXTURL_DIAGNOSETEXT = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest" + "/diagnose/otherDiagnoseDetails/" + FIELD_DIAGNOSETEXT;

	public static final String FIELD_DIAGNOSETYPECODE = "diagnoseTypeCode";
	@Child(name = FIELD_DIAGNOSETYPECODE, min = 0, max = 1, type = StringDt.class)
	@Description(shortDefinition = "", formalDefinition = "A qualifier for the code used. Classification system - often SKS.")
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_DIAGNOSETYPECODE)
	protected StringDt ourDiagnoseTypeCode;
	public static final String EXTURL_DIAGNOSETYPECODE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest" + "/diagnose/otherDiagnoseDetails/" + FIELD_DIAGNOSETYPECODE;


	/**
	 * Gives every new element a random UUID as its element id. setValuesFromMap later replaces
	 * that id with the one read from the map.
	 */
	public CuraOtherDiagnoseDetailsDt() {
		if (this.getElementSpecificId() == null) setElementSpecificId(UUID.randomUUID().toString());
	}

	@Override
	public boolean isEmpty() {
		// Returns true only when the base part and all five children count as empty. A single
		// populated child makes it false.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDiagnoseDescriptionCode, ourDiagnoseCode, ourDiagnoseTypeCode, ourDiagnoseText, ourDiagnoseDate);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		// Uses the same five fields as isEmpty, so any new child has to be added to both lists.
		return ElementUtil.allPopulatedChildElements(theType, ourDiagnoseDescriptionCode, ourDiagnoseCode, ourDiagnoseTypeCode, ourDiagnoseText, ourDiagnoseDate);
	}

	/**
	 * Creates and stores an empty StringDt on first access, so after this call the field is never
	 * null. getFieldValuesForSearchParam then no longer skips it through its null check. The other
	 * four getters follow the same pattern.
	 */
	public StringDt _getDiagnoseDescriptionCode() {
		if (ourDiagnoseDescriptionCode == null) {
			ourDiagnoseDescriptionCode = new StringDt();
		}
		return ourDiagnoseDescriptionCode;
	}

	/**
	 * Returns this so setters can be chained. Passing null clears the child, and the next getter
	 * call creates a fresh empty value again.
	 */
	public CuraOtherDiagnoseDetailsDt _setDiagnoseDescriptionCode(StringDt theValue) {
		ourDiagnoseDescriptionCode = theValue;
		return this;
	}


	public StringDt _getDiagnoseCode() {
		if (ourDiagnoseCode == null) {
			ourDiagnoseCode = new StringDt();
		}
		return ourDiagnoseCode;
	}

	public CuraOtherDiagnoseDetailsDt _setDiagnoseCode(StringDt theValue) {
		ourDiagnoseCode = theValue;
		return this;
	}

	public StringDt _getDiagnoseTypeCode() {
		if (ourDiagnoseTypeCode == null) {
			ourDiagnoseTypeCode = new StringDt();
		}
		return ourDiagnoseTypeCode;
	}

	public CuraOtherDiagnoseDetailsDt _setDiagnoseTypeCode(StringDt theValue) {
		ourDiagnoseTypeCode = theValue;
		return this;
	}

	public StringDt _getDiagnoseText() {
		if (ourDiagnoseText == null) {
			ourDiagnoseText = new StringDt();
		}
		return ourDiagnoseText;
	}

	public CuraOtherDiagnoseDetailsDt _setDiagnoseText(StringDt theValue) {
		ourDiagnoseText = theValue;
		return this;
	}

	public DateTimeDt _getDiagnoseDate() {
		if (ourDiagnoseDate == null) {
			ourDiagnoseDate = new DateTimeDt();
		}
		return ourDiagnoseDate;
	}

	public CuraOtherDiagnoseDetailsDt _setDiagnoseDate(DateTimeDt theValue) {
		ourDiagnoseDate = theValue;
		return this;
	}

	/**
	 * Replaces the element id with the id part read from the map. Then, for each URL key that is
	 * present, it takes only the first element of the list stored under that key. That list must
	 * be non-empty, or next() throws NoSuchElementException. An absent key passes null to
	 * getValueFromObject, along with the target datatype class.
	 */
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

		final var extValues = valueMap.get("extension");

		// Add all single value children
		ourDiagnoseDescriptionCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSEDESCRIPTIONCODE) ? ((List<?>) valueMap.get(EXTURL_DIAGNOSEDESCRIPTIONCODE)).iterator().next() : null, StringDt.class, parentResource);
		ourDiagnoseCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSECODE) ? ((List<?>) valueMap.get(EXTURL_DIAGNOSECODE)).iterator().next() : null, StringDt.class, parentResource);
		ourDiagnoseTypeCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSETYPECODE) ? ((List<?>) valueMap.get(EXTURL_DIAGNOSETYPECODE)).iterator().next() : null, StringDt.class, parentResource);
		ourDiagnoseText = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSETEXT) ? ((List<?>) valueMap.get(EXTURL_DIAGNOSETEXT)).iterator().next() : null, StringDt.class, parentResource);
		// The date is the only child converted to DateTimeDt rather than StringDt.
		ourDiagnoseDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSEDATE) ? ((List<?>) valueMap.get(EXTURL_DIAGNOSEDATE)).iterator().next() : null, DateTimeDt.class, parentResource);

	}

	/**
	 * searchParam must not be null, because a switch on a null String throws NullPointerException.
	 * A name that matches no case, or a child that is null, gives an empty list. Otherwise the
	 * list holds at most one string.
	 */
	public List<String> getFieldValuesForSearchParam(final String searchParam) {
		List<String> list = new ArrayList<>();
		switch (searchParam) {
			case FIELD_DIAGNOSECODE: {
				if (this.ourDiagnoseCode != null) {
					list.add(this.ourDiagnoseCode.toString());
				}
				break;
			}
			case FIELD_DIAGNOSEDATE: {
				// The date uses getValueAsString, while the string children use toString.
				if (this.ourDiagnoseDate != null) {
					list.add(this.ourDiagnoseDate.getValueAsString());
				}
				break;
			}
			case FIELD_DIAGNOSETEXT: {
				if (this.ourDiagnoseText != null) {
					list.add(this.ourDiagnoseText.toString());
				}
				break;
			}
			case FIELD_DIAGNOSEDESCRIPTIONCODE: {
				if (this.ourDiagnoseDescriptionCode != null) {
					list.add(this.ourDiagnoseDescriptionCode.toString());
				}
				break;
			}
			case FIELD_DIAGNOSETYPECODE: {
				if (this.ourDiagnoseTypeCode != null) {
					list.add(this.ourDiagnoseTypeCode.toString());
				}
				break;
			}
		}
		// Removes every occurrence of null, the literal "null" and the empty string, so a child
		// whose text is one of these yields an empty list.
		list.removeAll(Arrays.asList(null, "null", ""));
		return list;
	}

    /**
     * Passes this element to the CuraOwner-style wrapper constructor of CuraOtherDiagnoseDetails
     * and returns the result.
     */
    public CuraOtherDiagnoseDetails wrap()
    {
        return new CuraOtherDiagnoseDetails(this);
    }
}
