/*
 * Exposes a depot aid configuration as plain Java values and cura wrapper types, keeping every
 * value in the DepotAidConfigurationDt held in the inherited fhir field. Getters unwrap the HAPI
 * primitive, or build wrapper lists over the stored elements. Setters box a non-null argument in
 * the matching HAPI primitive type, forward null unchanged and return this so calls can be
 * chained. The two repeating elements, related HMI references and attachments data, are read as
 * unmodifiable snapshot lists and changed only through their set or add methods. Search-parameter
 * lookups go straight to the wrapped object.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidConfigurationDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAttachmentsDataDt;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DepotAidConfiguration extends DtWrapper<DepotAidConfigurationDt> {

	/**
	 * Names of the wrapped type's elements, one constant for each element exposed by the accessors
	 * below.
	 */
	public static final String FIELD_ATTACHMENTSDATA = "attachmentsData";
	public static final String FIELD_RELATEDHMI = "relatedHmi";
	public static final String FIELD_TRACKINDIVIDUALENTITY = "trackIndividualEntity";
	public static final String FIELD_MINIMUMSTOCK = "minimumStock";
	public static final String FIELD_SERVICEINTERVALMONTHS = "serviceIntervalMonths";
	public static final String FIELD_LIFESPANMONTHS = "lifespanMonths";
	public static final String FIELD_LIFESPANEXPIRATIONACTION = "lifespanExpirationAction";
	public static final String FIELD_NOTE = "note";
	public static final String FIELD_STORAGELOCATION = "storageLocation";
	public static final String FIELD_ISHEAVY = "isHeavy";
	public static final String FIELD_ACTIVE = "active";
	public static final String FIELD_WARRANTYMONTHS = "warrantyMonths";
	
	public DepotAidConfiguration() {
		this(null);
	}

	public DepotAidConfiguration(DepotAidConfigurationDt depotAidConfigurationDt) {
		// A null argument is replaced by a fresh empty DepotAidConfigurationDt, so the no-argument
		// constructor, which passes null, starts from an empty configuration instead of handing
		// null to the superclass.
		super(depotAidConfigurationDt==null?new DepotAidConfigurationDt():depotAidConfigurationDt);
	}

	/**
	 * Returns the value of getActive
	 */
	public Boolean getActive() {
		// Returns the Boolean inside the stored BooleanDt, which is null for a BooleanDt with no
		// value, so callers should not unbox the result blindly.
		return this.fhir._getActive().getValue();
	}

	/**
	 * Sets the value for getActive
	 */
	public DepotAidConfiguration setActive(Boolean theValue) {
		// A null argument reaches _setActive as a null element rather than as a BooleanDt wrapping
		// null; every scalar setter in this class follows the same pattern.
		this.fhir._setActive((theValue == null ? null : new BooleanDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getRelatedHmi
	 */
	public List<Reference<DepotAidKind>> getRelatedHmis() {
		List<ResourceReferenceDt> fhirList = this.fhir._getRelatedHmi();
		List<Reference<DepotAidKind>> curaList = new ArrayList<Reference<DepotAidKind>>();
		// Each stored reference gets a new Reference wrapper and null entries stay null, so the
		// result keeps the size and order of the stored list; three stored entries with the middle
		// one null give three items with a null in the middle.
		for (ResourceReferenceDt theItem : fhirList) {
			curaList.add(theItem == null ? null : new Reference<DepotAidKind>(theItem));
		}
		// The snapshot is unmodifiable, so calling add on it throws UnsupportedOperationException;
		// use addRelatedHmi or setRelatedHmis to change the stored references.
		return (Collections.unmodifiableList(curaList));
	}

	/**
	 * Sets the value for getRelatedHmi
	 */
	public DepotAidConfiguration setRelatedHmis(List<Reference<DepotAidKind>> curaList) {
		// A null list is forwarded as null, not turned into an empty list.
		if (curaList == null) {
			this.fhir._setRelatedHmi(null);
			return this;
		}
		List<ResourceReferenceDt> fhirList = new ArrayList<ResourceReferenceDt>();
		for (Reference<DepotAidKind> curaObj : curaList) {
			// Each Reference is unwrapped to its ResourceReferenceDt, and null entries are kept as
			// nulls in the same position.
			fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		this.fhir._setRelatedHmi(fhirList);
		return this;
	}

	/**
	 * Adds a value to getRelatedHmi
	 */
	public DepotAidConfiguration addRelatedHmi(Reference<DepotAidKind> curaObj) {
		// Appends to the list returned by _getRelatedHmi(), whereas setRelatedHmis replaces the
		// whole list; a null argument appends a null entry.
		this.fhir._getRelatedHmi().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Returns the value of getMinimumStock
	 */
	public Integer getMinimumStock() {
		// Returns the Integer inside the stored IntegerDt, which is null when no value was set.
		return this.fhir._getMinimumStock().getValue();
	}

	/**
	 * Sets the value for getMinimumStock
	 */
	public DepotAidConfiguration setMinimumStock(Integer theValue) {
		this.fhir._setMinimumStock((theValue == null ? null : new IntegerDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getServiceIntervalMonths
	 */
	public Integer getServiceIntervalMonths() {
		return this.fhir._getServiceIntervalMonths().getValue();
	}

	/**
	 * Sets the value for getServiceIntervalMonths
	 */
	public DepotAidConfiguration setServiceIntervalMonths(Integer theValue) {
		this.fhir._setServiceIntervalMonths((theValue == null ? null : new IntegerDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getLifespanMonths
	 */
	public Integer getLifespanMonths() {
		return this.fhir._getLifespanMonths().getValue();
	}

	/**
	 * Sets the value for getLifespanMonths
	 */
	public DepotAidConfiguration setLifespanMonths(Integer theValue) {
		this.fhir._setLifespanMonths((theValue == null ? null : new IntegerDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getLifespanExpirationAction
	 */
	public String getLifespanExpirationAction() {
		return this.fhir._getLifespanExpirationAction().getValue();
	}

	/**
	 * Sets the value for getLifespanExpirationAction
	 */
	public DepotAidConfiguration setLifespanExpirationAction(String theValue) {
		// Stored as a CodeDt, whereas note and storage location are stored as StringDt.
		this.fhir._setLifespanExpirationAction((theValue == null ? null : new CodeDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getNote
	 */
	public String getNote() {
		return this.fhir._getNote().getValue();
	}

	/**
	 * Sets the value for getNote
	 */
	public DepotAidConfiguration setNote(String theValue) {
		this.fhir._setNote((theValue == null ? null : new StringDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getStorageLocation
	 */
	public String getStorageLocation() {
		return this.fhir._getStorageLocation().getValue();
	}

	/**
	 * Sets the value for getStorageLocation
	 */
	public DepotAidConfiguration setStorageLocation(String theValue) {
		this.fhir._setStorageLocation((theValue == null ? null : new StringDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getIsHeavy
	 */
	public Boolean getIsHeavy() {
		return this.fhir._getIsHeavy().getValue();
	}

	/**
	 * Sets the value for getIsHeavy
	 */
	public DepotAidConfiguration setIsHeavy(Boolean theValue) {
		this.fhir._setIsHeavy((theValue == null ? null : new BooleanDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getAttachmentsData
	 */
	public List<DepotAttachmentsData> getAttachmentsDatas() {
		List<DepotAttachmentsDataDt> fhirList = this.fhir._getAttachmentsData();
		List<DepotAttachmentsData> curaList = new ArrayList<DepotAttachmentsData>();
		for (DepotAttachmentsDataDt theItem : fhirList) {
			// Null entries stay null and the others get a new DepotAttachmentsData wrapper,
			// preserving the stored order.
			curaList.add(theItem == null ? null : new DepotAttachmentsData(theItem));
		}
		return (Collections.unmodifiableList(curaList));
	}

	/**
	 * Sets the value for getAttachmentsData
	 */
	public DepotAidConfiguration setAttachmentsDatas(List<DepotAttachmentsData> curaList) {
		// As with related HMIs, a null list is passed on as null rather than as an empty list.
		if (curaList == null) {
			this.fhir._setAttachmentsData(null);
			return this;
		}
		List<DepotAttachmentsDataDt> fhirList = new ArrayList<DepotAttachmentsDataDt>();
		for (DepotAttachmentsData curaObj : curaList) {
			fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		this.fhir._setAttachmentsData(fhirList);
		return this;
	}

	/**
	 * Adds a value to getAttachmentsData
	 */
	public DepotAidConfiguration addAttachmentsData(DepotAttachmentsData curaObj) {
		// Appends one entry to the stored list; a null argument appends a null entry.
		this.fhir._getAttachmentsData().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Adds a new empty value to getAttachmentsData and returns it
	 */
	public DepotAttachmentsData addAttachmentsData() {
		// Builds an empty entry, appends it through addAttachmentsData(DepotAttachmentsData) and
		// returns it so the caller can fill in the new entry.
		DepotAttachmentsData instance = new DepotAttachmentsData();
		addAttachmentsData(instance);
		return instance;
	}

	/**
	 * Returns the value of getTrackIndividualEntity
	 */
	public Boolean getTrackIndividualEntity() {
		return this.fhir._getTrackIndividualEntity().getValue();
	}

	/**
	 * Sets the value for getTrackIndividualEntity
	 */
	public DepotAidConfiguration setTrackIndividualEntity(Boolean theValue) {
		this.fhir._setTrackIndividualEntity((theValue == null ? null : new BooleanDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getWarrantyMonths
	 */
	public Integer getWarrantyMonths() {
		return this.fhir._getWarrantyMonths().getValue();
	}

	/**
	 * Sets the value for getWarrantyMonths
	 */
	public DepotAidConfiguration setWarrantyMonths(Integer theValue) {
		// Boxed in PositiveIntDt, unlike the other month and stock counts, which use IntegerDt.
		this.fhir._setWarrantyMonths((theValue == null ? null : new PositiveIntDt(theValue)));
		return this;
	}

	/**
	 * Returns the field values for the given search parameter
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String theParamName) {
		// Answered entirely by the wrapped object; this wrapper adds nothing to the lookup.
		return this.fhir.getFieldValuesForSearchParam(theParamName);
	}
}
