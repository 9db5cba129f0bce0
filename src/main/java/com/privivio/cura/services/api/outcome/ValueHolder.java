/*
 * Wraps one IElement, or none, as a HAPI block so that element values of any type can sit as
 * children of the merge-conflict blocks. ElementUtil treats the holder as empty while its value is
 * null or itself empty.
 */
package com.privivio.cura.services.api.outcome;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;

import java.util.List;

@Block
public class ValueHolder extends BaseIdentifiableElement implements IResourceBlock {

    @Child(name = "value", min = 0, max = 1)
    @Description(shortDefinition = "Value from base version of current field in case BasePrimitive")
    private IElement value;

    public IElement getValue() {
        return value;
    }

    /**
     * Returns this so a holder can be created and filled in one expression, as ListMergeConflict
     * does for each wrapped element.
     */
    public ValueHolder setValue(IElement value) {
        this.value = value;
        return this;
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, value);
    }

    @Override
    public boolean isEmpty() {
        return ca.uhn.fhir.util.ElementUtil.isEmpty(value);
    }
}
