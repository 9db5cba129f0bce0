/*
 * Pairs a formula parameter name with a field; Jackson builds instances through the two-argument
 * constructor.
 */
package com.privivio.cura.services.shared.observation.calculator.models;

import com.fasterxml.jackson.annotation.JsonCreator;

public class FormulaParameter {
    public String name;
    public String field;

    @JsonCreator
    public FormulaParameter(String name, String field) {
        this.name = name;
        this.field = field;
    }
}
