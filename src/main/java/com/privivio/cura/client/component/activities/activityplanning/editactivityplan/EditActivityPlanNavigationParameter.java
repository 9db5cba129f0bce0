/*
 * Carries the id handled by EditNavigationParameter plus a second IdDt, curaBandId, which is fixed
 * at construction and read back through its getter.
 */
package com.privivio.cura.client.component.activities.activityplanning.editactivityplan;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;

public class EditActivityPlanNavigationParameter extends EditNavigationParameter {
    private final IdDt curaBandId;
    public EditActivityPlanNavigationParameter(IdDt id, IdDt curaBandId) {
        super(id);
        this.curaBandId = curaBandId;
    }
    public IdDt getCuraBandId() {
        return curaBandId;
    }
}
