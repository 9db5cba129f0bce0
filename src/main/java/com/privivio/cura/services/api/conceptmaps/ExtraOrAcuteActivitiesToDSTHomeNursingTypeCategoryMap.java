/*
 * Concept map whose getURL appends the full suffix instead of MAP_ID, which holds only its first
 * 50 characters.
 */
package com.privivio.cura.services.api.conceptmaps;

public class ExtraOrAcuteActivitiesToDSTHomeNursingTypeCategoryMap extends ConceptMapDefinition {
    public static final String MAP_ID = "extra-or-acute-activities_dst-home-nursing-type-ca";


    @Override
    public String getURL() {
        return URL_PREFIX + "extra-or-acute-activities_dst-home-nursing-type-category";
    }

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
