/*
 * Carries a formula string together with its list of parameter name and field pairs.
 */
package com.privivio.cura.services.shared.observation.calculator.models;

import java.util.List;

public class FormulaValidationRequestModel {
    public String formula;
    public List<FormulaParameter> parameters;
}
