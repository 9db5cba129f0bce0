/*
 * Wraps a ResponseAddressDt with a code and a display text, both exchanged as plain strings and
 * stored as StringDt. Setters return this so calls chain, and search-parameter values come from
 * the wrapped data type.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.ResponseAddressDt;

import java.util.List;

public class ResponseAddress extends DtWrapper<ResponseAddressDt> {

    final public static String FIELD_CODE = "code";
    final public static String FIELD_DISPLAY = "display";
    
    public ResponseAddress() {
        this(null);
    }

    public ResponseAddress(ResponseAddressDt dt) {
        // An empty ResponseAddressDt is created when none is given, so fhir is always present.
        super(dt == null ? new ResponseAddressDt() : dt);
    }

     public String getCode() {
        return fhir._getCode().getValue();
    }

    public ResponseAddress setCode(String code) {
        // The code is stored as a StringDt when non-null and passed on as null otherwise.
        fhir._setCode(code == null ? null : new StringDt(code));
        return this;
    }
    public String getDisplay() {
        return fhir._getDisplay().getValue();
    }

    public ResponseAddress setDisplay(String display) {
        // The display follows the same rule: null stays null, and any other string is wrapped in a
        // StringDt.
        fhir._setDisplay(display == null ? null : new StringDt(display));
        return this;
    }
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
   
}
