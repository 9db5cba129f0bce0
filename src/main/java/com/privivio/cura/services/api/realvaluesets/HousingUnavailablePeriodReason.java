/*
 * ValueSetDeclaration subclass whose constructor passes the constant CODE_ID, which also lets
 * callers reference the id statically.
 */
package com.privivio.cura.services.api.realvaluesets;

public class HousingUnavailablePeriodReason extends ValueSetDeclaration {

    public final static String CODE_ID = "housing-unavailable-period-reason";

    public HousingUnavailablePeriodReason() {
        super(CODE_ID);
    }
}
