/*
 * Holds how many steps a chain has and the position of this observation within it. Both values are
 * stored exactly as given, with no range check, and the class is immutable.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class StepwiseChainInfo implements Serializable {
    private final int numberOfStepsInChain;
    private final int indexOfThisObservation;

    @JsonCreator
    public StepwiseChainInfo(int numberOfStepsInChain, int indexOfThisObservation) {
        this.numberOfStepsInChain = numberOfStepsInChain;
        this.indexOfThisObservation = indexOfThisObservation;
    }

    public int getNumberOfStepsInChain() {
        return numberOfStepsInChain;
    }

    public int getIndexOfThisObservation() {
        return indexOfThisObservation;
    }
}
