/*
 * Invoice price component types as an inline value set, each constant carrying a lower-case code
 * such as surcharge for SURCHARGE. System, id and url are shared static strings returned by every
 * constant.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum InvoicePriceComponentType implements CuraInlineValueSet {

    BASE("base"),
    SURCHARGE("surcharge"),
    DEDUCTION("deduction"),
    DISCOUNT("discount"),
    TAX("tax"),
    INFORMATIONAL("informational");
    

    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/invoice-price-component-type";
    public final static String ID = "invoice-price-component-type";
    public final static String URL = "http://curafhir.dk/vs/invoice-price-component-type";
    public final static IValueSetEnumBinder<InvoicePriceComponentType> VALUESET_BINDER = new CuraEnumBinder<InvoicePriceComponentType>(InvoicePriceComponentType.class);


    /**
     * Assigned only in the constructor, once per constant, so each constant's code is fixed after
     * class initialisation.
     */
    private String code;
    
    InvoicePriceComponentType(String code){
        this.code=code;
    }
    
    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
