package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkageResourceDt;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.valuesets.LinkageTypeValueSet;

import java.util.List;

/**
 * Wraps a CuraLinkageResourceDt; the citizen accessors read and write the field named reference.
 */
public class CuraLinkageResource extends DtWrapper<CuraLinkageResourceDt> {
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_REFERENCE = "reference";
    
    public static final String VS_TYPE="http://curafhir.dk/vs/linkageType-valueSet";
    
    /**
     * Constructor returns an empty CuraLinkageResource instance
     */
    public CuraLinkageResource() {
        this(null);
    }

    /**
     * A null argument is replaced by a fresh empty object, so the wrapped instance is never null.
     */
    public CuraLinkageResource(CuraLinkageResourceDt fhir) {
        super(fhir == null?new CuraLinkageResourceDt() : fhir);
    }

    /**
     * Retrieves the type field from the CuraLinkageResource instance
     * type is a value from the LinkageTypeValueSet
     * @return value of the type field from the CuraLinkageResource instance, or null if not set
     */    
    public LinkageTypeValueSet getType() {
        // An empty type field gives null instead of asking the bound code for an enum it cannot
        // resolve.
        return fhir._getType().isEmpty() ? null : fhir._getType().getValueAsEnum();
    }

    /**
     * Sets the type field on the CuraLinkageResource instance
     * @param theValue theValue the new value of the type linkageType-valueSet field
     * @return the CuraLinkageResource instance allowing for method chaining
     */
    public CuraLinkageResource setType(LinkageTypeValueSet theValue) {
        fhir._setType(theValue == null ? null : new BoundCodeDt<>(LinkageTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }
    
    
    /**
     * Retrieves the citizen field from the CuraLinkageResource instance
     * citizen is a Reference to the CuraCitizen instance
     * @return the valus of the citizen field from the CuraLinkageResource instance
     */
    public Reference<CuraCitizen> getCitizen() {
        // Reads the field named reference, which is exposed here as a typed citizen reference.
        return new Reference<>(fhir._getReference());
    }

    /**
     * Sets the citizen field on the CuraLinkageResource instance
     * @param theValue theValue the new value of the citizen field
     * @return the CuraLinkageResource instance allowing for method chaining
     */
    public CuraLinkageResource setCitizen(Reference<CuraCitizen> theValue) {
    	// Writes to the reference field; the search field name for it is FIELD_REFERENCE, not
    	// citizen.
    	fhir._setReference(theValue == null ? null : theValue.getBaseDt());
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
