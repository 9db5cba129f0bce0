/*
 * Holds one coded value bound to ExternalMedicationFlagTypeValueSet in a HAPI FHIR block that is
 * stored as an extension. _getValueCode creates the bound code with the value set's binder when it
 * is missing, and _setValueCode replaces it. isEmpty and the populated-children query look only at
 * that code. getFieldValuesForSearchParam returns either the code or the element id.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;

import java.util.ArrayList;
import java.util.List;

@Block
public class CuraExternalMedicationFlagTypeDt extends BaseIdentifiableElement implements IResourceBlock {
	


	    /**
	     * The annotation declares CodeDt, and the field holds BoundCodeDt, which is a subclass of
	     * CodeDt bound to the value set.
	     */
	    @Child(max = 1, min = 0, name = "valueCode", type = CodeDt.class)
	    @Extension(url = "#valueCode", isModifier = false, definedLocally = false)
	    @Description(shortDefinition = "", formalDefinition = "")
	    private BoundCodeDt<ExternalMedicationFlagTypeValueSet> ourValueCode;

	    public BoundCodeDt<ExternalMedicationFlagTypeValueSet> _getValueCode() {
	        if (ourValueCode == null) {
	            // The binder ties the code to ExternalMedicationFlagTypeValueSet, so a code
	            // created lazily here is already bound to that set.
	            ourValueCode = new BoundCodeDt<>(ExternalMedicationFlagTypeValueSet.VALUESET_BINDER);
	        }
	        return ourValueCode;
	    }

	    /**
	     * Returns this for chaining, and null clears the code.
	     */
	    public CuraExternalMedicationFlagTypeDt _setValueCode(BoundCodeDt<ExternalMedicationFlagTypeValueSet> theValue) {
	        ourValueCode = theValue;
	        return this;
	    }

	    @Override
	    public boolean isEmpty() {
	        // Unlike the sibling blocks, this check ignores the base part, so a block that has
	        // only an id still counts as empty.
	        return ElementUtil.isEmpty(this.ourValueCode);
	    }

	    @Override
	    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
	        return ElementUtil.allPopulatedChildElements(theType, this.ourValueCode);
	    }
	    
	    /**
	     * "valueCode" yields the raw code string and "_id" yields the element-specific id. Any
	     * other name yields an empty list, and no filtering of the list follows. A null
	     * searchParam throws NullPointerException.
	     */
	    public List<String> getFieldValuesForSearchParam(String searchParam) {
	        List<String> fieldValue = new ArrayList<>();
	        switch (searchParam) {
	            case "valueCode":
	                if (null != ourValueCode) {
	                    fieldValue.add(ourValueCode.getValue());
	                }
	                break;
	            case "_id":
	                // No constructor assigns an id here, so the id is only present if it was set
	                // from outside, and the null check skips it otherwise.
	                if (null != this.getElementSpecificId()) {
	                    fieldValue.add(this.getElementSpecificId());
	                    break;
	                }
	                break;
	           
	        }
	        return fieldValue;
	    }
	



}
