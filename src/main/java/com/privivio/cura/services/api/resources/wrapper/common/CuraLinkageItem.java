package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkageItemDt;
import com.privivio.cura.services.api.valuesets.LinkageTypeValueSet;

import java.util.List;

/**
 * Wraps a CuraLinkageItemDt that pairs a linkage type with a reference to any resource type.
 */
public class CuraLinkageItem extends DtWrapper<CuraLinkageItemDt> {
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_RESOURCE = "resource";
    
    /**
     * Value set URL for the type field, whose values are carried as LinkageTypeValueSet codes.
     */
    public static final String VS_TYPE="http://curafhir.dk/vs/linkageType-valueSet";
    
    /**
     * Constructor returns an empty CuraLinkageItem instance
     */
    public CuraLinkageItem() {
        this(null);
    }

    /**
     * A null argument is replaced by a fresh empty object, so the wrapped instance is never null.
     */
    public CuraLinkageItem(CuraLinkageItemDt fhir) {
        super(fhir == null?new CuraLinkageItemDt() : fhir);
    }

    /**
     * Retrieves the type field from the CuraLinkageItem instance
     * type is a value from the LinkageTypeValueSet
     * @return value of the type field from the CuraLinkageItem instance, or null if not set
     */    
    public LinkageTypeValueSet getType() {
        // An empty type field gives null instead of asking the bound code for an enum it cannot
        // resolve.
        return fhir._getType().isEmpty() ? null : fhir._getType().getValueAsEnum();
    }

    /**
     * Sets the type field on the CuraLinkageItem instance
     * @param theValue theValue the new value of the type linkageType-valueSet field
     * @return the CuraLinkageItem instance allowing for method chaining
     */
    public CuraLinkageItem setType(LinkageTypeValueSet theValue) {
        // Binds the code to the linkage value set so it can be read back as an enum.
        fhir._setType(theValue == null ? null : new BoundCodeDt<>(LinkageTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }
    
    
    /**
     * Retrieves the resource field from the CuraLinkageItem instance
     * resource is a Reference to the linked resource
     * @return the valus of the resource field from the CuraLinkageItem instance
     */
    public Reference<?> getResource() {
        // The reference is untyped, because the linked resource can be of any kind.
        return new Reference<>(fhir._getResource());
    }

    /**
     * Sets the resource field on the CuraLinkageItem instance
     * @param theValue theValue the new value of the resource field
     * @return the CuraLinkageItem instance allowing for method chaining
     */
    public CuraLinkageItem setResource(Reference<?> theValue) {
    	fhir._setResource(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
       
    /**
     * Retrieves a list of fieldValues for a given searchParam
     * @param searchParam the name of the searchParameter to get the field value for
     * @return a List of Field Values for the given Search Parameter
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

}
