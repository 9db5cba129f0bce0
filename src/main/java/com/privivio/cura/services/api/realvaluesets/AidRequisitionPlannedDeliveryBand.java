package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "aidRequisitionPlannedDeliveryBand-valueSet".
 */
public class AidRequisitionPlannedDeliveryBand extends ValueSetDeclaration {

    public AidRequisitionPlannedDeliveryBand() {
        // The "-valueSet" suffix and camel-case prefix are part of the id string and are not
        // derived from the class name.
        super("aidRequisitionPlannedDeliveryBand-valueSet");
    }
}
