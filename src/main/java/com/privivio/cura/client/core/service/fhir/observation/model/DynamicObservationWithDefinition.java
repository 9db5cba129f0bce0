/*
 * Wraps a dynamic observation together with its definition, an optional context title and an edit
 * flag. The edit flag starts as true unless it is set otherwise. The title override appends the
 * context title in parentheses.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;

public class DynamicObservationWithDefinition extends DynamicObservation {
    private DynamicObservationDefinition def;
    private String contextTitle;
    private boolean isEditEnabled = true;

    /**
     * For Jackson: the definition and context title stay null, and editing stays enabled.
     */
    @JsonCreator
    private DynamicObservationWithDefinition() {

    }

    public DynamicObservationWithDefinition(CuraDynamicObservation curaDynamicObservation, Practitioner unfinishedBy, DynamicObservationDefinition def) {
        super(curaDynamicObservation, unfinishedBy);
        this.def = def;
    }

    public DynamicObservationDefinition getDefinition() {
        return def;
    }

    public void setContextTitle(String contextTitle) {
        this.contextTitle = contextTitle;
    }

    @Override
    public String getTitle() {
        // For example, a base title "Weight" with context title "Plan" gives "Weight (Plan) ",
        // including the trailing space.
        if(contextTitle != null) {
            return super.getTitle() + " (" + contextTitle + ") ";
        } else {
            return super.getTitle();
        }
    }

    public boolean isEditEnabled() {
        return isEditEnabled;
    }

    public void setEditEnabled(boolean editEnabled) {
        isEditEnabled = editEnabled;
    }
}
