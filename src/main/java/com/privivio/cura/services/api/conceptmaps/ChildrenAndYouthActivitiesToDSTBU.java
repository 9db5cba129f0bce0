package com.privivio.cura.services.api.conceptmaps;

/**
 * ConceptMap to map all citizen activities in axon relevant for children and youth, to activity codes in the DST codesystem.
 */
public class ChildrenAndYouthActivitiesToDSTBU extends ConceptMapDefinition {

    /**
     * Same id as BUActivitiesToDst.ID, so both classes resolve to one URL.
     */
    public static final String MAP_ID = "children-and-youth-activities_dst-bu";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
