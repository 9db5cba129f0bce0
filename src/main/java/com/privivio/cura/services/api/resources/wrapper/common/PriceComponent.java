/*
 * Wraps a PriceComponentDt. It reads the component type as an InvoicePriceComponentType enum and
 * gets or sets the amount as a raw DecimalDt. Search-parameter lookups are forwarded to the
 * wrapped value.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.PriceComponentDt;
import com.privivio.cura.services.api.valuesets.InvoicePriceComponentType;

import java.util.List;

public class PriceComponent extends DtWrapper<PriceComponentDt> {

    final public static String VS_TYPE = "http://curafhir.dk/vs/invoice-price-component-type";
    final public static String FIELD_TYPE = "type";
    final public static String FIELD_AMOUNT = "amount";
    
    public PriceComponent() {
        this(null);
    }

    public PriceComponent(PriceComponentDt dt) {
        // A null argument is replaced with an empty PriceComponentDt so fhir can always be
        // dereferenced.
        super(dt == null ? new PriceComponentDt() : dt);
    }

     public InvoicePriceComponentType getType() {
         // An empty type element maps to null instead of asking it for an enum. A non-empty one is
         // converted to its enum value.
         if (fhir._getType().isEmpty()) return null;
         return fhir._getType().getValueAsEnum();
    }
    public DecimalDt getAmount() {
        return fhir._getAmount();
    }

    public PriceComponent setAmount(DecimalDt amount) {
        // The DecimalDt is handed over without wrapping or copying here. Null is forwarded as
        // given.
        fhir._setAmount(amount);
        return this;
    }
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
   
}
