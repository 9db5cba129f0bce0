/*
 * Navigation parameter for creating a health area. It carries the health condition group code that
 * identifies the area and the ids of the currently active conditions, while
 * CreateNavigationParameter keeps the navigation target. The fields are public and hold the list
 * exactly as it was passed.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.util.List;

public class HealthAreaCreateNavigationParameter extends CreateNavigationParameter {
    public CodeDTO<HealthConditionGroupValueSet> area;
    public List<IdDt> activeConditions;

    public HealthAreaCreateNavigationParameter(CodeDTO<HealthConditionGroupValueSet> area,  List<IdDt> activeConditions, final NavigationTarget target) {
        super(target);
        this.area = area;
        this.activeConditions = activeConditions;
    }
}
