package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisition_LastModifiedByDt;

import java.util.List;

/**
 * Wraps a DepotAidRequisition_LastModifiedByDt. It has the same text fields as
 * DepotAidRequisition_CreatedBy but no organizationId.
 */
public class DepotAidRequisition_LastModifiedBy extends DtWrapper<DepotAidRequisition_LastModifiedByDt> {

	public static final String FIELD_ROLE = "role";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_ORGANIZATION = "organization";
	
	public DepotAidRequisition_LastModifiedBy() {
		this(null);
	}

	public DepotAidRequisition_LastModifiedBy(DepotAidRequisition_LastModifiedByDt depotAidRequisition_LastModifiedByDt) {
		// A null element is swapped for an empty one, so the getters can dereference this.fhir.
		super(depotAidRequisition_LastModifiedByDt==null?new DepotAidRequisition_LastModifiedByDt():depotAidRequisition_LastModifiedByDt);
	}

	/**
	 * Returns the value of getName
	 */
	public String getName() {
		return this.fhir._getName().getValue();
	}

	/**
	 * Sets the value for getName
	 */
	public DepotAidRequisition_LastModifiedBy setName(String theValue) {
		// Each string setter treats null as clearing the field instead of storing an empty
		// StringDt.
		this.fhir._setName((theValue == null ? null : new StringDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getRole
	 */
	public String getRole() {
		return this.fhir._getRole().getValue();
	}

	/**
	 * Sets the value for getRole
	 */
	public DepotAidRequisition_LastModifiedBy setRole(String theValue) {
		this.fhir._setRole((theValue == null ? null : new StringDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getOrganization
	 */
	public String getOrganization() {
		return this.fhir._getOrganization().getValue();
	}

	/**
	 * Sets the value for getOrganization
	 */
	public DepotAidRequisition_LastModifiedBy setOrganization(String theValue) {
		// Only the text organization is kept here. There is no identifier counterpart to update.
		this.fhir._setOrganization((theValue == null ? null : new StringDt(theValue)));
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
