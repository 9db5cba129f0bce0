/*
 * Concept map whose getURL appends the full suffix instead of MAP_ID, which holds only the first
 * 50 characters of that suffix.
 */
package com.privivio.cura.services.api.conceptmaps;

public class EvaluationVisitAppointmentActivityToDSTHomeNursingTypeCategoryMap extends ConceptMapDefinition {
    public static final String MAP_ID = "evaluation-visit-appointment-activities_dst-home-n";


    @Override
    public String getURL() {
        return URL_PREFIX + "evaluation-visit-appointment-activities_dst-home-nursing-type-category";
    }

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
