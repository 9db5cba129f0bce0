/*
 * Exposes its id and code system URI as constants; the constructor passes ID upward, so both uses
 * share one value.
 */
package com.privivio.cura.services.api.realvaluesets;

public class MunicipalityCVR extends ValueSetDeclaration {


    public static final String CODE_SYSTEM = "https://datacvr.virk.dk/data/cvr-hjælp/om-cvr/";
    public static final String ID = "municipality-cvr-valueset";

    public MunicipalityCVR() {
        super(ID);
    }

}
