/*
 * Wraps a CuraAmountAndTypeDt element holding an integer amount, an amount type from
 * AmountTypeValueSet, and an integer duration. The getters unwrap values from the element, and the
 * setters wrap them in IntegerDt or BoundCodeDt, passing null on unchanged. Search parameter
 * lookups are delegated to the wrapped element.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountAndTypeDt;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.util.List;

public class CuraAmountAndType extends DtWrapper<CuraAmountAndTypeDt> {

    public static final String VS_TYPE = "http://curafhir.dk/vs/amountType-valueSet";

    public static final String FIELD_AMOUNT = "amount";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_DURATION = "duration";

    public CuraAmountAndType() {
        this(null);
    }

    /**
     * A null element is replaced with a new empty one, so the superclass always wraps a non-null
     * element.
     */
    public CuraAmountAndType(CuraAmountAndTypeDt curaAmountAndTypeDt) {
        super(curaAmountAndTypeDt == null ? new CuraAmountAndTypeDt() : curaAmountAndTypeDt);
    }

    public Integer getAmount() {
        return fhir._getAmount().getValue();
    }

    public CuraAmountAndType setAmount(Integer theValue) {
        fhir._setAmount(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    public AmountTypeValueSet getType() {
        // An empty code returns null rather than being converted by getValueAsEnum.
        return fhir._getType().isEmpty() ? null : fhir._getType().getValueAsEnum();
    }

    public CuraAmountAndType setType(AmountTypeValueSet theValue) {
        // The code is bound through AmountTypeValueSet.VALUESET_BINDER, which maps between enum
        // constants and code strings.
        fhir._setType(theValue == null ? null : new BoundCodeDt(AmountTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    public Integer getDuration() {
        return fhir._getDuration().getValue();
    }

    public CuraAmountAndType setDuration(Integer theValue) {
        fhir._setDuration(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates directly to the wrapped element, which resolves the search parameter name to
        // its field values.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
