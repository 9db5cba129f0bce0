/*
 * Holds one dosage entry of a medication dispense: a time of day and a dose quantity, both
 * declared mandatory and single-valued. Values are read and set through lazy getters and chained
 * setters. HAPI uses isEmpty and getAllPopulatedChildElementsOfType when serializing and
 * traversing the block. getFieldValuesForSearchParam produces search strings for one named child,
 * and wrap returns a CuraMedicationDispenseDosageDate around this instance.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.common.CuraMedicationDispenseDosageDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Block()
public class CuraMedicationDispenseDosageDateDt extends BaseIdentifiableElement implements IResourceBlock {

    /**
     * The FIELD_ constant named here is also the key used by getFieldValuesForSearchParam.
     */
    @Child(name = FIELD_TIME, type = TimeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", formalDefinition = "")
    @Extension(url = EXTURL_TIME, definedLocally = false, isModifier = false)
    protected TimeDt ourTime;

    @Child(name = FIELD_DOSE, type = QuantityDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", formalDefinition = "")
    @Extension(url = EXTURL_DOSE, definedLocally = false, isModifier = false)
    protected QuantityDt ourDose;

    /**
     * These values are used as-is as the extension URLs in the annotations.
     */
    public static final String EXTURL_TIME = "#time";

    public static final String EXTURL_DOSE = "#dose";

    public static final String FIELD_TIME = "time";

    public static final String FIELD_DOSE = "dose";

    @Override
    public boolean isEmpty() {
        // True only when the base parts and both the time and the dose are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourTime, ourDose);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> type) {
        return ElementUtil.allPopulatedChildElements(type, ourTime, ourDose);
    }

    /**
     * Unlike the sibling blocks, this class has no constructor that assigns a UUID, so the element
     * id stays at whatever the base class gives it. The getter creates an empty TimeDt on first
     * call and stores it.
     */
    public TimeDt _getTime() {
        if (ourTime == null) {
            ourTime = new TimeDt();
        }
        return ourTime;
    }

    public CuraMedicationDispenseDosageDateDt _setTime(TimeDt time) {
        ourTime = time;
        return this;
    }

    /**
     * The dose is created lazily as an empty QuantityDt, so a caller can fill its parts in place.
     */
    public QuantityDt _getDose() {
        if (ourDose == null) {
            ourDose = new QuantityDt();
        }
        return ourDose;
    }

    /**
     * Chainable; null clears the dose.
     */
    public CuraMedicationDispenseDosageDateDt _setDose(QuantityDt dose) {
        ourDose = dose;
        return this;
    }

    /**
     * The key must equal "time" or "dose" exactly; others return an empty list and null throws
     * NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String lowerCaseparam) {
        List<String> values = new ArrayList<>();

        switch (lowerCaseparam) {

            case FIELD_TIME:
                if (ourTime != null) {
                    values.add(ourTime.toString());
                }
                break;
            case FIELD_DOSE:
                if (ourDose != null) {
                    // The quantity's own text form is used as the search value.
                    values.add(ourDose.toString());
                }
                break;
            default:
                break;
        }

        // Blank results from unset children are removed, so the list has at most one real entry.
        values.removeAll(Arrays.asList(new String[]{null, "null", ""}));

        return values;
    }

    /**
     * Each call wraps this same block in a new object.
     */
    public CuraMedicationDispenseDosageDate wrap() {
        return new CuraMedicationDispenseDosageDate(this);
    }
}
