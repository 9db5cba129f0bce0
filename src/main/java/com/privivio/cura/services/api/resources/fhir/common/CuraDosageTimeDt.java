/*
 * Holds one structured dosage entry, a time of day with a dose quantity, as a HAPI FHIR DSTU2
 * block whose two children are written as extensions under fixed URLs. An instance is filled
 * through the chaining _set methods, through the _get methods that create a child on first use, or
 * from a parsed map by setValuesFromMap, which overwrites the id and both fields.
 * getFieldValuesForSearchParam reads the same two fields to build search strings, and wrap passes
 * this element to a new CuraDosageTime.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDosageTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Metadata to provide a structured content to a dosage schedule.
 * This forces structured data to a rather free text construct.
 */
@Block
public class CuraDosageTimeDt extends BaseIdentifiableElement implements CuraFhirDataType {
	/**
	 * The field names are also the parameter names matched in getFieldValuesForSearchParam, and
	 * the URLs serve both as the extension URLs in the annotations and as the keys read from the
	 * input map.
	 */
	public static final String FIELD_TIME  = "time";
	public static final String FIELD_DOSE  = "dose";
	public static final String EXTURL_TIME = "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/time";
	public static final String EXTURL_DOSE = "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/dose";
	
	@Child(name=FIELD_TIME, min=1, max=1, type=TimeDt.class)
	@Extension(url=EXTURL_TIME, isModifier=false, definedLocally=false)
	@Description(shortDefinition="", 
	value="Structured dispense as given in the dosage instruction")
	protected TimeDt ourTime; 
	
	@Child(name=FIELD_DOSE, min=1, max=1, type=QuantityDt.class)
	@Extension(url=EXTURL_DOSE, isModifier=false, definedLocally=false)
	@Description(shortDefinition="", 
	value="Structured dispense as given in the dosage instruction")
	protected QuantityDt ourDose; 
	
	/**
	 * super() is expected to leave no id, so each instance built this way gets a random UUID
	 * string as its element id; the null check keeps any id the base constructor did set.
	 */
	public CuraDosageTimeDt(){
		super();
		
		if (this.getElementSpecificId() == null){
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	/**
	 * Uses the given id as is, with no UUID fallback, so passing null leaves the element without
	 * an id.
	 */
	public CuraDosageTimeDt(String elementId){
		super();
		this.setElementSpecificId(elementId);
	}
	
	/**
	 * True only when the base part is empty and ElementUtil finds both time and dose empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourTime, ourDose);
	}
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourTime, ourDose);
	}
	
	/**
	 * Stores the new empty TimeDt so callers can fill it in place; from then on ourTime is
	 * non-null, so a search on time includes its string form even if nothing was set.
	 */
	public TimeDt _getTime() {
		if (ourTime == null) {
			ourTime = new TimeDt();
		}
		return ourTime;
	}
	public CuraDosageTimeDt _setTime(TimeDt value) {
		this.ourTime = value;
		return this;
	}
	
	public QuantityDt _getDose() {
		if (ourDose == null) {
			ourDose = new QuantityDt();
		}
		return ourDose;
	}
	public CuraDosageTimeDt _setDose(QuantityDt value) {
		this.ourDose = value;
		return this;
	}
	
	/**
	 * Reads in a fixed order: the id first, then for each child a check that the nested extension
	 * map holds at most one entry under its URL, then conversion of the first entry stored under
	 * that same URL directly in itemMap, or null when itemMap has no such key.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> itemMap, BaseResource parentResource) {
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(itemMap).getIdPart());
		// Validate that the extension lists I expect will be of no more than max 1 extension objects.
		ValueFromObjectUtil.validateMaxSizeOfList(itemMap.get("extension") != null? ((MultiValuedMap<String, Object>) itemMap.get("extension")).get(EXTURL_TIME):null, EXTURL_TIME, 1);
		this.ourTime = ValueFromObjectUtil.getValueFromObject(itemMap, itemMap.containsKey(EXTURL_TIME)?((List<Object>) itemMap.get(EXTURL_TIME)).iterator().next():null, TimeDt.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(itemMap.get("extension") != null? ((MultiValuedMap<String, Object>) itemMap.get("extension")).get(EXTURL_DOSE):null, EXTURL_DOSE, 1);
		this.ourDose = ValueFromObjectUtil.getValueFromObject(itemMap, itemMap.containsKey(EXTURL_DOSE)?((List<Object>) itemMap.get(EXTURL_DOSE)).iterator().next():null, QuantityDt.class, parentResource);

		// Runs last and is given the two URLs already read, so the remaining entries of itemMap
		// are dealt with against the parent resource.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_TIME, EXTURL_DOSE), itemMap);
	}

	/**
	 * Any name other than time or dose gives an empty list, and a null name throws
	 * NullPointerException from the string switch.
	 */
	public List<String> getFieldValuesForSearchParam(String parameter) {
		List<String> values = new ArrayList<String>();

		switch(parameter){
		case FIELD_TIME:
			if (ourTime != null){
				values.add(ourTime.toString());
			}
			break;
		case FIELD_DOSE:
			if (ourDose != null){
				values.add(ourDose.toString());
			}
			break;
		}		
		
		// Do not return empty values
		values.removeAll(Arrays.asList(null, "null", ""));

		// The list has at most one entry and is empty when the field is unset or its text was
		// exactly "", or "null".
		return values;
	}
	
	/**
	 * Each call builds a new CuraDosageTime over this same element rather than a copy made here.
	 */
	public CuraDosageTime wrap(){
		return new CuraDosageTime(this);
	}
}
