package com.privivio.cura.client.component.assessmentconditions.cards;

/**
 * An AssessmentConditionsCardPositionViewModel representing either an area or a condition, there are no mandatory methods
 * */
public interface AssessmentConditionsCardPositionViewModel {
}
