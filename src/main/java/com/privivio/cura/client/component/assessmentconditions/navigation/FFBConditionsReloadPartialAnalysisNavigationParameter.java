package com.privivio.cura.client.component.assessmentconditions.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;

/*
 * Navigation parameter for reloading a partial analysis of FFB conditions
 */
public class FFBConditionsReloadPartialAnalysisNavigationParameter extends EditNavigationParameter {

    /**
     * Carries only the resource ID and adds no fields of its own to the edit parameter.
     */
    public FFBConditionsReloadPartialAnalysisNavigationParameter(IdDt id){
        super(id);
    }
}
