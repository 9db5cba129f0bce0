/*
 * Wraps a validation request with one boolean flag per check; all flags start false until someone
 * sets them.
 */
package com.privivio.cura.services.shared.observation.calculator.models;

public class FormulaValidationResponseModel {
    public FormulaValidationRequestModel request;

    public boolean hasFormulaContent;
    public boolean hasMatchBetweenFormulaAndParameters;
    public boolean hasUniqueNames;
    public boolean hasValidFormulaSyntax;
    public boolean hasValidNames;
    public boolean hasValidFields;

    /**
     * Private, so callers outside the class must go through the request constructor.
     */
    private FormulaValidationResponseModel() {
    }

    public FormulaValidationResponseModel(FormulaValidationRequestModel request) {
        this.request = request;
    }
}
