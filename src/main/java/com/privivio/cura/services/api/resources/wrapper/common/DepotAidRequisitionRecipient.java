package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionRecipientDt;

import java.util.List;

/**
 * Wraps a DepotAidRequisitionRecipientDt. Its shape matches DepotAidRequisitionContact.
 */
public class DepotAidRequisitionRecipient extends DtWrapper<DepotAidRequisitionRecipientDt> {

	public static final String FIELD_NAME = "name";
	public static final String FIELD_TELECOM = "telecom";
	
	public DepotAidRequisitionRecipient() {
		this(null);
	}

	public DepotAidRequisitionRecipient(DepotAidRequisitionRecipientDt depotAidRequisitionRecipientDt) {
		// A null element is swapped for an empty one, so this.fhir is always set.
		super(depotAidRequisitionRecipientDt==null?new DepotAidRequisitionRecipientDt():depotAidRequisitionRecipientDt);
	}

	/**
	 * Returns the value of getName
	 */
	public Name getName() {
		// Returns a new Name wrapper over the stored element, so edits made through it are kept.
		return new Name(this.fhir._getName());
	}

	/**
	 * Sets the value for getName
	 */
	public DepotAidRequisitionRecipient setName(Name theValue) {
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
	public DepotAidRequisitionRecipient setTelecom(CuraContactPoint theValue) {
		// Null clears the telecom field. Otherwise the argument's element is stored directly and
		// is shared with the caller.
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
