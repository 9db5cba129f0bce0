/*
 * Wraps a depot aid's supplier-data element and exposes its fields as plain Java values through
 * fluent getters and setters that return this. Each setter converts its argument to the matching
 * HAPI FHIR primitive, or unwraps a wrapper with getBaseDt, and passes it to the element's
 * underscore setter. Each getter reads the element and unwraps or rewraps the value. The
 * technical-data list is stored on the element as DepotAidTechnicalDataDt objects and is wrapped
 * in DepotAidTechnicalData again on every read.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidSupplierDataDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidTechnicalDataDt;
import com.privivio.cura.services.api.resources.wrapper.DepotAidSupplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DepotAidSupplierData extends DtWrapper<DepotAidSupplierDataDt> {
    /**
     * Names of the element's fields, one for each property the getters and setters below expose.
     */
    public static final String FIELD_PRODUCTNAME = "productName";
    public static final String FIELD_PRODUCTDESCRIPTION = "productDescription";
    public static final String FIELD_DEFAULTPURCHASEQUANTITY = "defaultPurchaseQuantity";
    public static final String FIELD_AIDTECHNICALDATA = "aidTechnicalData";
    public static final String FIELD_USERMANUAL = "userManual";
    public static final String FIELD_SUPPLIER = "supplier";
    public static final String FIELD_CUSTOMPRICE = "customPrice";
    public static final String FIELD_SUPPLIERITEMNUMBER = "supplierItemNumber";
    public static final String FIELD_LASTUPDATEDDATE = "lastUpdatedDate";
    public static final String FIELD_PRODUCTNUMBER = "productNumber";
    public static final String FIELD_PRICE = "price";
    public static final String FIELD_DISCONTINUEDDATE = "discontinuedDate";
    public static final String FIELD_IMAGE = "image";
    public static final String FIELD_REGISTRATIONDATE = "registrationDate";
    public static final String FIELD_HASSUPPLIERCONTRACT = "hasSupplierContract";

    public DepotAidSupplierData() {
	this(null);
    }

    /**
     * A null argument is replaced by a fresh empty DepotAidSupplierDataDt, so the wrapper always
     * has an element to read and write; the no-argument constructor relies on this.
     */
    public DepotAidSupplierData(DepotAidSupplierDataDt fhirObject) {
	super(fhirObject != null ? fhirObject : new DepotAidSupplierDataDt());
    }

    
    /**
     * Builds a new Reference wrapper around whatever the element holds on each call rather than
     * keeping one.
     */
    public Reference<DepotAidSupplier> getSupplier() {
	return new Reference<DepotAidSupplier>(fhir._getSupplier());
    }

    public DepotAidSupplierData setSupplier(Reference<DepotAidSupplier> theValue) {
	// Stores the referenced element, not the Reference wrapper; a null argument is passed on as
	// null.
	fhir._setSupplier(theValue == null ? null : theValue.getBaseDt());
	return this;
    }
    

    public Integer getProductNumber() {
	return fhir._getProductNumber().getValue();
    }

    public DepotAidSupplierData setProductNumber(Integer theValue) {
	// The null check is needed because calling intValue() on a null Integer would throw
	// NullPointerException; null is forwarded unwrapped instead.
	fhir._setProductNumber(theValue == null ? null : new IntegerDt(theValue.intValue()));
	return this;
    }
    
    

    public String getProductName() {
	return fhir._getProductName().getValue();
    }

    public DepotAidSupplierData setProductName(String theValue) {
	fhir._setProductName(theValue == null ? null : new StringDt(theValue));
	return this;
    }
    
    

    public String getProductDescription() {
	return fhir._getProductDescription().getValue();
    }

    public DepotAidSupplierData setProductDescription(String theValue) {
	fhir._setProductDescription(theValue == null ? null : new StringDt(theValue));
	return this;
    }
    
    

    /**
     * Unlike the other scalar fields, both prices are exchanged as DecimalDt objects, so callers
     * get and pass the HAPI primitive itself with no conversion.
     */
    public DecimalDt getPrice() {
	return fhir._getPrice();
    }

    public DepotAidSupplierData setPrice(DecimalDt theValue) {
	fhir._setPrice(theValue);
	return this;
    }
    
    

    public String getSupplierItemNumber() {
	return fhir._getSupplierItemNumber().getValue();
    }

    public DepotAidSupplierData setSupplierItemNumber(String theValue) {
	fhir._setSupplierItemNumber(theValue == null ? null : new StringDt(theValue));
	return this;
    }
    
    

    public DecimalDt getCustomPrice() {
	return fhir._getCustomPrice();
    }

    public DepotAidSupplierData setCustomPrice(DecimalDt theValue) {
	fhir._setCustomPrice(theValue);
	return this;
    }
    
    

    public Integer getDefaultPurchaseQuantity() {
	return fhir._getDefaultPurchaseQuantity().getValue();
    }

    public DepotAidSupplierData setDefaultPurchaseQuantity(Integer theValue) {
	fhir._setDefaultPurchaseQuantity(theValue == null ? null : new IntegerDt(theValue.intValue()));
	return this;
    }
    
    

    /**
     * Returns the Boolean held by the BooleanDt, so three results are possible: true, false, or
     * null when the primitive has no value.
     */
    public Boolean getHasSupplierContract() {
	return fhir._getHasSupplierContract().getValue();
    }

    public DepotAidSupplierData setHasSupplierContract(Boolean theValue) {
	fhir._setHasSupplierContract(theValue == null ? null : new BooleanDt(theValue.booleanValue()));
	return this;
    }
    
    

    /**
     * Image and user manual are stored as UriDt but read and written as plain strings.
     */
    public String getImage() {
	return fhir._getImage().getValue();
    }

    public DepotAidSupplierData setImage(String theValue) {
	fhir._setImage(theValue == null ? null : new UriDt(theValue));
	return this;
    }
    
    

    public String getUserManual() {
	return fhir._getUserManual().getValue();
    }

    public DepotAidSupplierData setUserManual(String theValue) {
	fhir._setUserManual(theValue == null ? null : new UriDt(theValue));
	return this;
    }
    
    

    public Date getDiscontinuedDate() {
	return fhir._getDiscontinuedDate().getValue();
    }

    public DepotAidSupplierData setDiscontinuedDate(Date theValue) {
	// A DateDt built from a Date uses HAPI FHIR's default day precision, so its encoded form
	// carries the calendar day only; the registration and last-updated dates behave the same way.
	fhir._setDiscontinuedDate(theValue == null ? null : new DateDt(theValue));
	return this;
    }
    
    

    public Date getRegistrationDate() {
	return fhir._getRegistrationDate().getValue();
    }

    public DepotAidSupplierData setRegistrationDate(Date theValue) {
	fhir._setRegistrationDate(theValue == null ? null : new DateDt(theValue));
	return this;
    }
    
    

    public Date getLastUpdatedDate() {
	return fhir._getLastUpdatedDate().getValue();
    }

    public DepotAidSupplierData setLastUpdatedDate(Date theValue) {
	fhir._setLastUpdatedDate(theValue == null ? null : new DateDt(theValue));
	return this;
    }
    
    

    /**
     * Rewraps the element's list into a new list in the same order and keeps null entries as null;
     * for example, stored entries [a, null] come back as [wrapper of a, null]. The result is
     * unmodifiable, so entries are added through addAidTechnicalData, not through this list.
     */
    public List<DepotAidTechnicalData> getAidTechnicalDatas() {
	List<DepotAidTechnicalDataDt> fhirList = fhir._getAidTechnicalData();
	List<DepotAidTechnicalData> ret = new ArrayList<DepotAidTechnicalData>();
	for (DepotAidTechnicalDataDt fhirObj : fhirList) {
	    ret.add(fhirObj == null ? null : new DepotAidTechnicalData(fhirObj));
	}
	return Collections.unmodifiableList(ret);
    }

    /**
     * A null list is forwarded as null; otherwise a new list of base elements replaces the
     * element's list, so later changes to curaList itself do not reach the element.
     */
    public DepotAidSupplierData setAidTechnicalDatas(List<DepotAidTechnicalData> curaList) {
	if (curaList == null) {
	    fhir._setAidTechnicalData(null);
	    return this;
	}

	List<DepotAidTechnicalDataDt> fhirList = new ArrayList<DepotAidTechnicalDataDt>();
	for (DepotAidTechnicalData curaObj : curaList) {
	    fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
	}
	fhir._setAidTechnicalData(fhirList);
	return this;
    }

    /**
     * Appends to the list the element returns, so it depends on that list being the live,
     * modifiable one; a null argument adds a null entry.
     */
    public DepotAidSupplierData addAidTechnicalData(DepotAidTechnicalData curaObj) {
	fhir._getAidTechnicalData().add(curaObj == null ? null : curaObj.getBaseDt());
	return this;
    }
    
    /**
     * Creates an empty entry, appends it, and returns it so the caller can fill in its fields.
     */
    public DepotAidTechnicalData addAidTechnicalData() {
	DepotAidTechnicalData curaObj = new DepotAidTechnicalData();
	this.addAidTechnicalData(curaObj);
	return curaObj;
    }
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
	return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
}
