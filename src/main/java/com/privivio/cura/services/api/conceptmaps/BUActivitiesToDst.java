/*
 * Shares its id with ChildrenAndYouthActivitiesToDSTBU, so both resolve to one URL.
 */
package com.privivio.cura.services.api.conceptmaps;

public class BUActivitiesToDst extends ConceptMapDefinition{

    public static final String ID = "children-and-youth-activities_dst-bu";

    /**
     * Widened to public, so the id can be read outside the package.
     */
    @Override
    public String getConceptMapId() {
        return ID;
    }

}
