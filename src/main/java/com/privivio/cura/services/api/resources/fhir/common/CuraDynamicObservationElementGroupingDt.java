/*
 * Describes one grouping of dynamic observation elements: a list of codings for the group title
 * and a list of strings that name components by their code, held in a HAPI FHIR DSTU2 block whose
 * children map to extensions under fixed URLs. Both children are lists with no upper bound,
 * created empty on first access and replaced whole by the setters or by setValuesFromMap, which
 * converts each list from a parsed map. getFieldValuesForSearchParam flattens either list into
 * search strings, turning codings into system|code form, and wrap puts the element inside a
 * CuraDynamicObservationElementGrouping.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDynamicObservationElementGrouping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class CuraDynamicObservationElementGroupingDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String FIELD_GROUPTITLE  = "groupTitle";
	public static final String FIELD_COMPONENTS  = "components";
	public static final String EXTURL_GROUPTITLE  = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/groupTitle";
	public static final String EXTURL_COMPONENTS  = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/components";

	/**
	 * Unbounded list, so unlike single-valued blocks there is no at-most-one check when reading it
	 * from a map.
	 */
	@Child(name=FIELD_GROUPTITLE, min=0, max=Child.MAX_UNLIMITED, type=CodingDt.class)
	@Extension(url=EXTURL_GROUPTITLE, isModifier=false, definedLocally=false)
	@Description(shortDefinition="",
	value="Contains the group title.")
	protected List<CodingDt> ourGroupTitle; 

	@Child(name=FIELD_COMPONENTS, min=0, max=Child.MAX_UNLIMITED, type=StringDt.class)
	@Extension(url=EXTURL_COMPONENTS, isModifier=false, definedLocally=false)
	@Description(shortDefinition="",
	value="A reference to the slicing descriminator used in the component list (code of the component).")
	protected List<StringDt> ourComponents; 

	/**
	 * After super(), an element with no id gets a random UUID string.
	 */
	public CuraDynamicObservationElementGroupingDt(){
		super();

		if (this.getElementSpecificId() == null){
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	/**
	 * Keeps exactly the id passed in, including null.
	 */
	public CuraDynamicObservationElementGroupingDt(String elementId){
		super();

		this.setElementSpecificId(elementId);
	}

	/**
	 * Counts as empty only when the base part is empty and ElementUtil finds both lists empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourGroupTitle, ourComponents);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourGroupTitle, ourComponents);
	}

	/**
	 * Returns the stored list itself, so adding to it changes this element; the first call creates
	 * and stores an empty ArrayList.
	 */
	public List<CodingDt> _getGroupTitle() {
		if (ourGroupTitle == null) {
			ourGroupTitle = new ArrayList<CodingDt>();
		}
		return ourGroupTitle;
	}
	public CuraDynamicObservationElementGroupingDt _setGroupTitle(List<CodingDt> value) {
		this.ourGroupTitle = value;
		return this;
	}

	public List<StringDt> _getComponents() {
		if (ourComponents == null) {
			ourComponents = new ArrayList<StringDt>();
		}
		return ourComponents;
	}
	public CuraDynamicObservationElementGroupingDt _setComponents(List<StringDt> value) {
		this.ourComponents = value;
		return this;
	}

	/**
	 * Replaces the id and both lists; each list is converted from the whole object under its URL
	 * in itemMap, or from null when the key is absent.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> itemMap, BaseResource parentResource) {
		this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(itemMap).getIdPart());
		itemMap.get("extension");
		// This value does not come via an actual extension but is being incorrectly coded as an object list in the extensionmap
		this.ourGroupTitle = ValueFromObjectUtil.getValueFromObjectInList(itemMap, itemMap.containsKey(EXTURL_GROUPTITLE)?itemMap.get(EXTURL_GROUPTITLE):null, CodingDt.class, parentResource);
		// This value does not come via an actual extension but is being incorrectly coded as an object list in the extensionmap
		this.ourComponents = ValueFromObjectUtil.getValueFromObjectInList(itemMap, itemMap.containsKey(EXTURL_COMPONENTS)?itemMap.get(EXTURL_COMPONENTS):null, StringDt.class, parentResource);

		// Given both known URLs after the lists are read, so other entries of itemMap are dealt
		// with against the parent resource.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_GROUPTITLE, EXTURL_COMPONENTS), itemMap);
	}

	/**
	 * Unlike single-valued blocks, each list entry adds its own string, so one field can yield
	 * many values.
	 */
	public List<String> getFieldValuesForSearchParam(String parameter) {
		List<String> values = new ArrayList<String>();

		switch(parameter){
		case FIELD_GROUPTITLE:
			if (ourGroupTitle != null){
				// Example: system "s" with code "c" adds "s|c"; a null system with code "c" adds
				// "null|c" and then "|c", and the later removeAll keeps both because neither is
				// exactly "null".
				for (CodingDt coding : ourGroupTitle){
					String system = coding.getSystem();
					values.add(system +  "|" + coding.getCode());
					if (system == null){
						values.add("|" + coding.getCode());
					}
				}
			}
			break;
		case FIELD_COMPONENTS:
			if (ourComponents != null){
				for (StringDt component : ourComponents){
					// Each StringDt adds its string form, and the filter below drops entries that
					// are exactly "" or "null".
					values.add(component.toString());
				}
			}
			break;
		}		

		// Do not return empty values
		values.removeAll(Arrays.asList(null, "null", ""));

		// Unknown or empty fields give an empty list; a null parameter throws NullPointerException
		// in the switch instead.
		return values;
	}

	/**
	 * Builds a new CuraDynamicObservationElementGrouping around this element on every call.
	 */
	public CuraDynamicObservationElementGrouping wrap(){
		return new CuraDynamicObservationElementGrouping(this);
	}
}
