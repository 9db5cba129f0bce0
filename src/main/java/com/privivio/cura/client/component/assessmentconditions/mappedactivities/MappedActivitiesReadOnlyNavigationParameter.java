/*
 * Read-only counterpart of the never-editable parameter: the id goes to
 * ReadOnlyNavigationParameter and the condition name is kept for getConditionName.
 */
package com.privivio.cura.client.component.assessmentconditions.mappedactivities;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class MappedActivitiesReadOnlyNavigationParameter extends ReadOnlyNavigationParameter implements MappedActivitiesNavigationParameter {

    private final String conditionName;


    public MappedActivitiesReadOnlyNavigationParameter(IdDt id, String conditionName) {
        super(id);
        this.conditionName = conditionName;
    }


    @Override
    public String getConditionName() {
        return conditionName;
    }

}
