package com.privivio.cura.services.api.conceptmaps;

/**
 * ConceptMap for mapping FSIII health activities to DST home nursing types.
 */
public class FSIIIHealthActivityCodeToDSTHomeNursingTypeCategoryMap extends ConceptMapDefinition {

    /**
     * The id is the URL suffix cut to 50 characters, so getURL is overridden to keep the full
     * suffix.
     */
    public static final String MAP_ID = "fsiii-health-activities_dst-home-nursing-type-cate";

    @Override
    public String getURL() {
        return URL_PREFIX + "fsiii-health-activities_dst-home-nursing-type-category";
    }

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
