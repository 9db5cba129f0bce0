package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionContactDt;

import java.util.List;

/**
 * Wraps a DepotAidRequisitionContactDt with a name and a telecom field.
 */
public class DepotAidRequisitionContact extends DtWrapper<DepotAidRequisitionContactDt> {

	public static final String FIELD_NAME = "name";
	public static final String FIELD_TELECOM = "telecom";
	
	public DepotAidRequisitionContact() {
		this(null);
	}

	public DepotAidRequisitionContact(DepotAidRequisitionContactDt depotAidRequisitionContactDt) {
		// A null element is swapped for an empty one, so the getters can dereference this.fhir.
		super(depotAidRequisitionContactDt==null?new DepotAidRequisitionContactDt():depotAidRequisitionContactDt);
	}

	/**
	 * Returns the value of getName
	 */
	public Name getName() {
		// Each call returns a new Name wrapper over the stored element, so edits made through it
		// are kept.
		return new Name(this.fhir._getName());
	}

	/**
	 * Sets the value for getName
	 */
	public DepotAidRequisitionContact setName(Name theValue) {
		this.fhir._setName(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the value of getTelecom
	 */
	public CuraContactPoint getTelecom() {
		return new CuraContactPoint(this.fhir._getTelecom());
	}

	/**
	 * Sets the value for getTelecom
	 */
	public DepotAidRequisitionContact setTelecom(CuraContactPoint theValue) {
		// Null clears the telecom field. Otherwise the argument's own element is stored, so the
		// two stay shared.
		this.fhir._setTelecom(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	
	/**
	 * Returns the field values for the given search parameter
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String theParamName) {
		return this.fhir.getFieldValuesForSearchParam(theParamName);
	}
}
