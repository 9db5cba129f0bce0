/*
 * Wraps an OrderedEntityDt holding three free-text fields: a display string, an identifier string
 * and an adjustment description, each read and written as a plain Java string through StringDt.
 * Every setter follows one rule: null clears the element, any other value is wrapped in a new
 * StringDt, and the wrapper is returned for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.OrderedEntityDt;

import java.util.List;

public class OrderedEntity extends DtWrapper<OrderedEntityDt> {
    public static final String FIELD_DISPLAYSTRING = "displayString";
    public static final String FIELD_IDSTRING = "idString";
    public static final String FIELD_ORDEREDENTITYADJUSTMENTDESCRIPTION = "orderedEntityAdjustmentDescription";

    public OrderedEntity() {
        this(null);
    }

    public OrderedEntity(OrderedEntityDt orderedEntity) {
        // Null input is replaced by a new empty element, so a freshly built OrderedEntity can be
        // filled by chained setters.
        super(orderedEntity == null ? new OrderedEntityDt() : orderedEntity);
    }


    public String getDisplayString() {
            return fhir._getDisplayString().getValue();
    }

    public OrderedEntity setDisplayString(String theValue) {
        fhir._setDisplayString(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    public String getIdString() {
            return fhir._getIdString().getValue();
    }

    public OrderedEntity setIdString(String theValue) {
        // The identifier is kept as text; nothing here checks its format.
        fhir._setIdString(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    public String getOrderedEntityAdjustmentDescription() {
            return fhir._getOrderedEntityAdjustmentDescription().getValue();
    }

    public OrderedEntity setOrderedEntityAdjustmentDescription(String theValue) {
        fhir._setOrderedEntityAdjustmentDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
