/*
 * Lists five timeband delivery options for aid requisitions, such as DELIVERY_DAY_PLUS_1,
 * WEEKEND_HOLIDAY and the two self-pickup options, as an inline value set whose codes equal the
 * constant names. The system, id and URL are shared by all constants, and VALUESET_BINDER wraps
 * the enum class in CuraEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AidRequisitionTimebandDeliveryOptionsValueSet implements CuraInlineValueSet {
    DELIVERY_DAY_PLUS_1("DELIVERY_DAY_PLUS_1"),
    DELIVERY_DAY_PLUS_2_OR_MORE("DELIVERY_DAY_PLUS_2_OR_MORE"),
    WEEKEND_HOLIDAY("WEEKEND_HOLIDAY"),
    SELF_PICKUP_OPENING_HOURS("SELF_PICKUP_OPENING_HOURS"),
    SELF_PICKUP_AFTER_HOURS("SELF_PICKUP_AFTER_HOURS"),
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/aid-requisition-timeband-delivery-options";
    public static final String ID = "aid-requisition-timeband-delivery-options";
    public static final String URL = "http://curafhir.dk/vs/aid-requisition-timeband-delivery-options";

    public static final IValueSetEnumBinder<AidRequisitionTimebandDeliveryOptionsValueSet> VALUESET_BINDER = new CuraEnumBinder<AidRequisitionTimebandDeliveryOptionsValueSet>(AidRequisitionTimebandDeliveryOptionsValueSet.class);

    /**
     * Returned by getCode unchanged, e.g. SELF_PICKUP_AFTER_HOURS reports
     * "SELF_PICKUP_AFTER_HOURS". Storing it apart from name() keeps codes stable across renames.
     */
    private final String code;

    AidRequisitionTimebandDeliveryOptionsValueSet(String code) {
        this.code = code;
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
