package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisition_CreatedByDt;

import java.util.List;

/**
 * Wraps a DepotAidRequisition_CreatedByDt. The organization appears twice: as free text and as an
 * Identifier.
 */
public class DepotAidRequisition_CreatedBy extends DtWrapper<DepotAidRequisition_CreatedByDt> {

	public static final String FIELD_ROLE = "role";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_ORGANIZATIONID = "organizationId";
	public static final String FIELD_ORGANIZATION = "organization";
	
	public DepotAidRequisition_CreatedBy() {
		this(null);
	}

	public DepotAidRequisition_CreatedBy(DepotAidRequisition_CreatedByDt depotAidRequisition_CreatedByDt) {
		// A null element is swapped for an empty one, so this.fhir is never null.
		super(depotAidRequisition_CreatedByDt==null?new DepotAidRequisition_CreatedByDt():depotAidRequisition_CreatedByDt);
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
	public DepotAidRequisition_CreatedBy setName(String theValue) {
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
	public DepotAidRequisition_CreatedBy setRole(String theValue) {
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
	public DepotAidRequisition_CreatedBy setOrganization(String theValue) {
		// This sets only the text organization. The organizationId field is separate and is not
		// updated with it.
		this.fhir._setOrganization((theValue == null ? null : new StringDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getOrganizationId
	 */
	public Identifier getOrganizationId() {
		// Returns a new Identifier wrapper over the stored element, so edits made through it are
		// kept.
		return new Identifier(this.fhir._getOrganizationId());
	}

	/**
	 * Sets the value for getOrganizationId
	 */
	public DepotAidRequisition_CreatedBy setOrganizationId(Identifier theValue) {
		// Null clears the identifier. Otherwise the argument's element is stored directly and is
		// shared with the caller.
		this.fhir._setOrganizationId(theValue == null ? null : theValue.getBaseDt());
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
