package com.privivio.cura.client.core.service.fhir.observation.model;

import java.io.Serializable;
import java.util.List;

/**
 * A group of a dynamic observation definition with its field definitions resolved, in the group's
 * order. The title is null for the single group of an ungrouped definition.
 */
public class DynamicObservationGroupWithFieldsDefinition implements Serializable {
    private final String title;
    private final List<DynamicObservationFieldDefinition> fields;

    public DynamicObservationGroupWithFieldsDefinition(String title, List<DynamicObservationFieldDefinition> fields) {
        this.title = title;
        // The list is kept as given, not copied; the getter returns this same list, so later
        // changes to it show through.
        this.fields = fields;
    }

    public String getTitle() {
        return title;
    }

    public List<DynamicObservationFieldDefinition> getFields() {
        return fields;
    }
}
