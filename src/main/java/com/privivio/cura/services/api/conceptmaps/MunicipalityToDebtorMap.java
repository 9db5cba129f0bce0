/*
 * Supplies MAP_ID to ConceptMapDefinition; the field is public and not final, so reassignments
 * change the returned id.
 */
package com.privivio.cura.services.api.conceptmaps;

public class MunicipalityToDebtorMap extends ConceptMapDefinition {

    public static String MAP_ID = "municipality-debtor";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
