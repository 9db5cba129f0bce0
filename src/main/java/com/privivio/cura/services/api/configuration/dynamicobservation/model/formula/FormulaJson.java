/*
 * Holds a formula string together with a list of variable entries, each of which pairs a variable
 * name with a code. Jackson builds instances through the annotated two-argument constructor, and
 * there are no setters.
 */
package com.privivio.cura.services.api.configuration.dynamicobservation.model.formula;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

public class FormulaJson implements Serializable {
    private String formula;
    private List<VariableJson> variables;

    @JsonCreator
    public FormulaJson(String formula, List<VariableJson> variables) {
        this.formula = formula;
        this.variables = variables;
    }

    public String getFormula() {
        return formula;
    }

    public List<VariableJson> getVariables() {
        return variables;
    }
}
