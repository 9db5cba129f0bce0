package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDynamicObservationElementGroupingDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Allows different forms to organise their results in different layouts. One layout would show as a list of items, e.g. a listobservation, another would have rows and columns to generate a table, another would show a listset of the fields inside the item
 */
public class CuraDynamicObservationElementGrouping extends DtWrapper<CuraDynamicObservationElementGroupingDt> {
	/** Constructor of a new instance. */
	public CuraDynamicObservationElementGrouping() {
		// Delegates with null, so a fresh grouping FHIR object is created.
		this(null);
	}

	/**
	* Uses the specified FHIR type to instantiate the wrapper.
	* @param object The FHIR type, or null to wrap a new empty instance
	*/
	public CuraDynamicObservationElementGrouping(CuraDynamicObservationElementGroupingDt object) {
		// Null is swapped for an empty FHIR object, so the wrapped object is never null.
		super((object != null) ? object : new CuraDynamicObservationElementGroupingDt());
	}

	// ************************************************************************
	// Fields
	// ************************************************************************
	/** Field names */
	public static final String FIELD_GROUPTITLE  = "groupTitle";
	public static final String FIELD_COMPONENTS  = "components";

	// ************************************************************************
	// Accessors
	// ************************************************************************
	/**
	* Gets the value(s) for <em>groupTitle</em> (Title of the grouping set) Allows small programmatic group codes when there is no terminology code available
	*/
	public List<Coding> getGroupTitles() {
		// The FHIR getter's list is iterated directly; only the copy made from it is returned.
		List<CodingDt> list = fhir._getGroupTitle();
		List<Coding> result = new ArrayList();
		for (CodingDt dt : list) {
			// Null entries stay null rather than being wrapped, so positions match the FHIR list
			// one to one.
			result.add((dt == null) ? null : new Coding(dt));
		}
		// Callers get a read-only snapshot; adding to it throws, so use addGroupTitle instead.
		return Collections.unmodifiableList(result);
	}

	/**
	* Sets the list for <em>groupTitle</em> (Title of the grouping set) Allows small programmatic group codes when there is no terminology code available. Will remove all existing list instances by setting this list.
	*/
	public CuraDynamicObservationElementGrouping setGroupTitles(List<Coding> curaList) {
		// A null list is passed to the FHIR setter as null instead of as an empty list.
		if (curaList == null) {
			fhir._setGroupTitle(null);
			return this;
		}
		List<CodingDt> list = new ArrayList();
		for (Coding coding : curaList) {
			// Stores each Coding's underlying CodingDt, not a copy, so later edits to a Coding
			// show up in this grouping.
			list.add((coding == null) ? null : coding.getBaseDt());
		}
		fhir._setGroupTitle(list);
		return this;
	}

	/**
	* Add instance of <em>groupTitle</em> to the list (Title of the grouping set) Allows small programmatic group codes when there is no terminology code available
	*/
	public CuraDynamicObservationElementGrouping addGroupTitle(Coding curaObj) {
		// Appends straight to the FHIR list, unlike the getter, which hands out only a read-only
		// copy.
		fhir._getGroupTitle().add((curaObj == null) ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	* Creates a new <em>groupTitle</em> instance and adds it to the list (Title of the grouping set) Allows small programmatic group codes when there is no terminology code available
	*/
	public Coding addGroupTitle() {
		// The new Coding is returned after it is attached, so filling it in also fills the stored
		// entry.
		Coding result = new Coding();
		addGroupTitle(result);
		return result;
	}

	/**
	* Gets the value(s) for <em>components</em> (The element components in the group, for the listset grouping, usually all elements).
	*/
	public List<String> getComponentses() {
		// The name follows the field name "components" with a plural suffix added.
		List<StringDt> list = fhir._getComponents();
		List<String> result = new ArrayList();
		for (StringDt dt : list) {
			// Null entries are kept as null so that the indexes line up with the FHIR list.
			result.add((dt == null) ? null : dt.getValue());
		}
		// The returned list is read-only; use addComponents to append.
		return Collections.unmodifiableList(result);
	}

	/**
	* Sets the list for <em>components</em> (The element components in the group, for the listset grouping, usually all elements). Will remove all existing list instances by setting this list.
	*/
	public CuraDynamicObservationElementGrouping setComponentses(List<String> curaList) {
		// A null argument is passed on to the FHIR setter as null.
		if (curaList == null) {
			fhir._setComponents(null);
			return this;
		}
		List<StringDt> list = new ArrayList();
		for (String component : curaList) {
			// Each string is wrapped in a new StringDt; null strings stay null entries.
			list.add((component == null) ? null : new StringDt(component));
		}
		fhir._setComponents(list);
		return this;
	}

	/**
	* Add instance of <em>components</em> to the list (The element components in the group, for the listset grouping, usually all elements)
	*/
	public CuraDynamicObservationElementGrouping addComponents(String curaObj) {
		// Adds to the live FHIR list, so the change is kept, unlike adding to a list from
		// getComponentses.
		fhir._getComponents().add((curaObj == null) ? null : new StringDt(curaObj));
		return this;
	}

	/**
	* Returns a list of field values for a named search parameter.
	*
	* @param searchParam The name of the search parameter
	* @return The field values, or an empty collection
	*/
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}


}
