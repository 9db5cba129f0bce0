/*
 * Wraps a CuraSupplierDistributionDt, held in the inherited fhir field, and exposes its amount
 * types, supplier reference, distribution id, delegated flag, remark and competence code as plain
 * Java values. Getters unwrap HAPI primitives and bound codes into String, Boolean or enum values.
 * Setters wrap those values back and return this so calls can be chained. The amount-type list is
 * read as an unmodifiable list of new wrappers, replaced as a whole by the set method, or extended
 * in place through the add methods. Passing null to a setter passes null on to the element's own
 * setter.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSupplierDistributionDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CuraSupplierDistribution extends DtWrapper<CuraSupplierDistributionDt>
{
	/**
	 * Canonical URL of the value set that the competence code draws on.
	 */
	public static final String VS_COMPETENCE  					= "http://curafhir.dk/vs/activityCompetenceLevel-valueSet";

	/**
	 * Names of the wrapped element's fields, one for each accessor group below.
	 */
	public static final String FIELD_AMOUNTTYPE 				= "amountType";
	public static final String FIELD_COMPETENCE 				= "competence";
	public static final String FIELD_DELEGATED 					= "delegated";
	public static final String FIELD_DISTRIBUTIONID 			= "distributionId";
	public static final String FIELD_REMARK 					= "remark";
	public static final String FIELD_SUPPLIER 					= "supplier";

	/**
	 * Creates a wrapper around a new, empty element by passing null to the one-argument
	 * constructor.
	 */
	public CuraSupplierDistribution()
	{
		this(null);
	}

	/**
	 * A null argument is replaced with a new empty element, so the superclass always receives an
	 * element.
	 */
	public CuraSupplierDistribution(CuraSupplierDistributionDt dt)
	{
		super(dt == null ? new CuraSupplierDistributionDt() : dt);
	}
	
	/**
	 * Hands search-parameter value lookup to the wrapped element's own implementation.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String name) {
		return fhir.getFieldValuesForSearchParam(name);
	}

	/**
	 * Builds a new list with one new wrapper per element entry, in the same order and keeping null
	 * entries as null. The result is unmodifiable, so changes must go through addAmountType or
	 * setAmountTypes.
	 */
	public List<CuraAmountType> getAmountTypes() {
		List<CuraAmountTypeDt> original = fhir._getAmountType();
		List<CuraAmountType> altered = new ArrayList<CuraAmountType>();
		for (CuraAmountTypeDt itemDt : original) {
			altered.add(itemDt == null ? null : new CuraAmountType(itemDt));
		}
		return Collections.unmodifiableList(altered);
	}
	
	/**
	 * Null is passed on to the element. Otherwise each wrapper is unwrapped with getBaseDt into a
	 * new list that replaces the element's list, with nulls kept in place, so later edits to the
	 * caller's list are not seen here.
	 */
	public CuraSupplierDistribution setAmountTypes(List<CuraAmountType> theAmountType) {
		if (theAmountType == null) {
			fhir._setAmountType(null);
		} else {
			List<CuraAmountTypeDt> newList = new ArrayList<CuraAmountTypeDt>();
			for (CuraAmountType item : theAmountType) {
				newList.add(item == null ? null : item.getBaseDt());
			}
			fhir._setAmountType(newList);
		}
		return this;
	}
	
	/**
	 * Appends straight into the list the element returns, and a null argument appends a null
	 * entry.
	 */
	public CuraSupplierDistribution addAmountType(CuraAmountType theAmountType) {
		fhir._getAmountType().add(theAmountType == null ? null : theAmountType.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty amount type, appends it, and returns it so the caller can fill it in after
	 * it has been added.
	 */
	public CuraAmountType addAmountType() {
		CuraAmountType res = new CuraAmountType();
		addAmountType(res); 
		return res;
	}


    /**
     * Builds a new Reference wrapper around the element's supplier reference on every call.
     */
    public Reference<CuraOrganization> getSupplier() {
		return new Reference<CuraOrganization>(fhir._getSupplier());
    }
 
    public CuraSupplierDistribution setSupplier(Reference<CuraOrganization> theSupplier) {
		fhir._setSupplier(theSupplier == null ? null : theSupplier.getBaseDt());
	    return this;
    }
    public String getDistributionId() {
		return fhir._getDistributionId().getValue();
    }
 
    public CuraSupplierDistribution setDistributionId(String theDistributionId) {
		fhir._setDistributionId(theDistributionId == null ? null : new StringDt(theDistributionId));
	    return this;
    }
    public Boolean getDelegated() {
		return fhir._getDelegated().getValue();
    }
 
    public CuraSupplierDistribution setDelegated(Boolean theDelegated) {
		fhir._setDelegated(theDelegated == null ? null : new BooleanDt(theDelegated));
	    return this;
    }
    public String getRemark() {
		return fhir._getRemark().getValue();
    }
 
    public CuraSupplierDistribution setRemark(String theRemark) {
		fhir._setRemark(theRemark == null ? null : new StringDt(theRemark));
	    return this;
    }
    /**
     * An empty code yields null instead of an enum. Otherwise the bound code is converted through
     * its binder and cast to ActivityCompetenceLevelValueSet.
     */
    public ActivityCompetenceLevelValueSet getCompetence() {
    	if (fhir._getCompetence().isEmpty()) return null;
        return (ActivityCompetenceLevelValueSet) fhir._getCompetence().getValueAsEnum();
    }

    /**
     * Stores the enum as a BoundCodeDt tied to the value set's binder, and null clears the field.
     */
    public CuraSupplierDistribution setCompetence(ActivityCompetenceLevelValueSet theValue) {
    	fhir._setCompetence(
    		theValue == null ? null
    			: new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER, theValue)
    		);
        return this;
    }
}
