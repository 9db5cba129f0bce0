/*
 * Holds a desired-delivery-date block made of a required period and a required band-name string,
 * each carried under its own extension URL. HAPI's element model reads the two @Child fields
 * through isEmpty and getAllPopulatedChildElementsOfType. Callers reach them through lazy _get
 * accessors and chaining _set mutators. getFieldValuesForSearchParam turns the stored values into
 * search strings, and wrap passes the block to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.common.CuraDesiredDeliveryDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Block
public class CuraDesiredDeliveryDateDt extends BaseIdentifiableElement implements IResourceBlock {

    public static final String EXTURL_BANDNAME = "http://curafhir.dk/x/CuraExtraOrAcuteVisitProcedureRequest/desiredDeliveryDate/bandName";
    public static final String EXTURL_PERIOD = "http://curafhir.dk/x/CuraExtraOrAcuteVisitProcedureRequest/desiredDeliveryDate/period";

    public static final String FIELD_BANDNAME = "bandName";
    public static final String FIELD_PERIOD = "period";

    @Child(name = FIELD_PERIOD, min = 1, max = 1, type = PeriodDt.class)
    @Extension(url = "http://curafhir.dk/x/CuraExtraOrAcuteVisitProcedureRequest/desiredDeliveryDate/period", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected PeriodDt ourPeriod;

    @Child(name = FIELD_BANDNAME, min = 1, max = 1, type = StringDt.class)
    @Extension(url = "http://curafhir.dk/x/CuraExtraOrAcuteVisitProcedureRequest/desiredDeliveryDate/bandName", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected StringDt ourBandName;

    @Override
    public boolean isEmpty() {
        // True only when the inherited base state and both children are empty; a child created by
        // a lazy getter but never filled still counts as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourPeriod, ourBandName);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourPeriod, ourBandName);
    }

    /**
     * Creates and stores an empty PeriodDt on first access, so the result is never null and edits
     * to it land in this block.
     */
    public PeriodDt _getPeriod() {
        if (this.ourPeriod == null) {
            this.ourPeriod = new PeriodDt();
        }

        return this.ourPeriod;
    }

    /**
     * Returns this for chaining; passing null clears the period, and the next _getPeriod call then
     * builds a fresh empty one.
     */
    public CuraDesiredDeliveryDateDt _setPeriod(PeriodDt theValue) {
        this.ourPeriod = theValue;
        return this;
    }

    public StringDt _getBandName() {
        if (this.ourBandName == null) {
            this.ourBandName = new StringDt();
        }

        return this.ourBandName;
    }

    public CuraDesiredDeliveryDateDt _setBandName(StringDt theValue) {
        this.ourBandName = theValue;
        return this;
    }


    /**
     * Maps a search-parameter name to the values stored here; an unknown name or an unset child
     * gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> result = new ArrayList<String>();
        switch (searchParam) {
            // Dotted forms select one end of the period, while the bare name below returns both
            // ends.
            case FIELD_PERIOD + ".start":
                if (ourPeriod != null) {
                    result.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case FIELD_PERIOD + ".end":
                if (ourPeriod != null) {
                    result.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case FIELD_PERIOD:
                if (ourPeriod != null) {
                    // Joins start and end with a bar, so a start of S and an end of E give "S|E".
                    result.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case FIELD_BANDNAME:
                if (ourBandName != null) {
                    result.add(ourBandName.toString());
                }
                break;
        }
        // Drops every entry equal to null, "null" or "", so unset values never reach the caller as
        // placeholder strings.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    public CuraDesiredDeliveryDate wrap() {
        return new CuraDesiredDeliveryDate(this);
    }
}
