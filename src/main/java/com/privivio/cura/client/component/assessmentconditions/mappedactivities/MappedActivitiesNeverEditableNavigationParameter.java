/*
 * Navigation parameter for a never-editable view. It hands the id, and optionally a navigation
 * name, to NeverEditableNavigationParameter and also keeps a condition name, which it returns
 * through MappedActivitiesNavigationParameter.
 */
package com.privivio.cura.client.component.assessmentconditions.mappedactivities;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class MappedActivitiesNeverEditableNavigationParameter extends NeverEditableNavigationParameter implements MappedActivitiesNavigationParameter{


    private final String conditionName;

    public MappedActivitiesNeverEditableNavigationParameter(IdDt conditionId, String conditionName) {
        super(conditionId);
        this.conditionName = conditionName;
    }

    /**
     * Unlike the first constructor, this one also passes a NavigationNameValue to the superclass.
     * The condition name is stored unchecked in both.
     */
    public MappedActivitiesNeverEditableNavigationParameter(IdDt id,NavigationNameValue nameValue, String conditionName ) {
        super(id,nameValue);
        this.conditionName = conditionName;
    }

    @Override
    public String getConditionName() {
        return conditionName;
    }

}
