/*
 * Bundles a list of housing stays with three String-keyed lookup maps of residence, housing-unit
 * and daycare-centre locations as one serializable object. The getters return the held collections
 * themselves, so a caller that adds to them changes the container's contents. The setters and the
 * four-argument constructor store the given references without copying.
 */
package com.privivio.cura.client.core.service.fhir.model.housing;

import com.privivio.cura.services.api.resources.wrapper.CuraDaycareCenterLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingUnitLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousingStayListItemsContainer implements Serializable {

	private List<CuraHousingStay> curaHousingStays = new ArrayList<CuraHousingStay>();

	private Map<String, CuraResidenceLocation> curaResidenceLocations = new HashMap<String, CuraResidenceLocation>();

	private Map<String, CuraHousingUnitLocation> curaHousingUnitLocations = new HashMap<String, CuraHousingUnitLocation>();

	/**
	 * Unlike the fields above, this one has no initializer; the no-argument constructor is what
	 * gives it an empty map.
	 */
	private Map<String, CuraDaycareCenterLocation> curaDaycareCenterLocations;

	/**
	 * Creates empty collections for all four fields, replacing the ones the initializers built, so
	 * no getter returns null after this constructor.
	 */
	public HousingStayListItemsContainer() {
		curaHousingStays = new ArrayList<CuraHousingStay>();
		curaResidenceLocations = new HashMap<String, CuraResidenceLocation>();
		curaHousingUnitLocations = new HashMap<String, CuraHousingUnitLocation>();
		curaDaycareCenterLocations = new HashMap<String, CuraDaycareCenterLocation>();
	}

	/**
	 * Any argument may be null and is kept as is, in which case the matching getter returns null.
	 * Serialization also needs the passed list and map implementations, and their elements, to be
	 * serializable.
	 */
	public HousingStayListItemsContainer(List<CuraHousingStay> curaHousingStays,
			Map<String, CuraResidenceLocation> curaResidenceLocations,
			Map<String, CuraHousingUnitLocation> curaHousingUnitLocations,
			Map<String, CuraDaycareCenterLocation> curaDaycareCenterLocations) {
		this.curaHousingStays = curaHousingStays;
		this.curaResidenceLocations = curaResidenceLocations;
		this.curaHousingUnitLocations = curaHousingUnitLocations;
		this.curaDaycareCenterLocations = curaDaycareCenterLocations;
	}

	public List<CuraHousingStay> getCuraHousingStays() {
		return curaHousingStays;
	}

	public void setCuraHousingStays(List<CuraHousingStay> curaHousingStays) {
		this.curaHousingStays = curaHousingStays;
	}

	public Map<String, CuraResidenceLocation> getCuraResidenceLocations() {
		return curaResidenceLocations;
	}

	public void setCuraResidenceLocations(Map<String, CuraResidenceLocation> curaResidenceLocations) {
		this.curaResidenceLocations = curaResidenceLocations;
	}

	public Map<String, CuraHousingUnitLocation> getCuraHousingUnitLocations() {
		return curaHousingUnitLocations;
	}

	public void setCuraHousingUnitLocations(Map<String, CuraHousingUnitLocation> curaHousingUnitLocations) {
		this.curaHousingUnitLocations = curaHousingUnitLocations;
	}

	public Map<String, CuraDaycareCenterLocation> getCuraDaycareCenterLocations() {
		return curaDaycareCenterLocations;
	}

	public void setCuraDaycareCenterLocations(
			Map<String, CuraDaycareCenterLocation> curaDaycareCenterLocations) {
		this.curaDaycareCenterLocations = curaDaycareCenterLocations;
	}

}
