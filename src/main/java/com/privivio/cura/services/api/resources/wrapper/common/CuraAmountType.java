/*
 * Wraps a CuraAmountTypeDt element with the same amount, type and duration as CuraAmountAndType,
 * plus a frequency count and a frequency unit. The frequency unit uses the HAPI FHIR units-of-time
 * enum. Getters unwrap the element's values. Setters wrap values in IntegerDt or BoundCodeDt and
 * pass null through unchanged, so the element decides what a cleared field looks like. Search
 * parameter lookups go straight to the element.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.util.List;

public class CuraAmountType extends DtWrapper<CuraAmountTypeDt> {

    /**
     * Value set URIs for the frequency unit and type codes. They match the enums whose binders the
     * setters use.
     */
    public static final String VS_FREQUENCYUNIT = "http://hl7.org/fhir/ValueSet/units-of-time";
    public static final String VS_TYPE = "http://curafhir.dk/vs/amountType-valueSet";

    public static final String FIELD_FREQUENCY = "frequency";
    public static final String FIELD_FREQUENCYUNIT = "frequencyUnit";
    public static final String FIELD_AMOUNT = "amount";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_DURATION = "duration";

    public CuraAmountType() {
        this(null);
    }

    /**
     * Substitutes a new empty element for null, so every accessor has an element to read from and
     * write to.
     */
    public CuraAmountType(CuraAmountTypeDt curaAmountTypeDt) {
        super(curaAmountTypeDt == null ? new CuraAmountTypeDt() : curaAmountTypeDt);
    }

    /**
     * The frequency count is kept separately from its unit. Both are read and written
     * independently, with no check that they are set together.
     */
    public Integer getFrequency() {
        return fhir._getFrequency().getValue();
    }

    public CuraAmountType setFrequency(Integer theValue) {
        fhir._setFrequency(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    public UnitsOfTimeEnum getFrequencyUnit() {
        // isEmpty is checked first, so a unit that was never set returns null instead of being
        // converted.
        return fhir._getFrequencyUnit().isEmpty() ? null : fhir._getFrequencyUnit().getValueAsEnum();
    }

    public CuraAmountType setFrequencyUnit(UnitsOfTimeEnum theValue) {
        // UnitsOfTimeEnum.VALUESET_BINDER maps the enum constant to its code inside the
        // BoundCodeDt.
        fhir._setFrequencyUnit(theValue == null ? null : new BoundCodeDt(UnitsOfTimeEnum.VALUESET_BINDER, theValue));
        return this;
    }

    public Integer getAmount() {
        return fhir._getAmount().getValue();
    }

    public CuraAmountType setAmount(Integer theValue) {
        fhir._setAmount(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    public AmountTypeValueSet getType() {
        // Same empty check as for the frequency unit: an unset type returns null.
        return fhir._getType().isEmpty() ? null : fhir._getType().getValueAsEnum();
    }

    public CuraAmountType setType(AmountTypeValueSet theValue) {
        fhir._setType(theValue == null ? null : new BoundCodeDt(AmountTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    public Integer getDuration() {
        return fhir._getDuration().getValue();
    }

    public CuraAmountType setDuration(Integer theValue) {
        fhir._setDuration(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the wrapped element's own search parameter lookup.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
