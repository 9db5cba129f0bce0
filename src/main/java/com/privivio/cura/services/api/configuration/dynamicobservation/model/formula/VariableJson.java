/*
 * One variable entry of a formula, made up of a variable name and a code, both set only through
 * the Jackson constructor.
 */
package com.privivio.cura.services.api.configuration.dynamicobservation.model.formula;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class VariableJson implements Serializable {
    private String code;
    private String variableName;

    /**
     * The parameter order is name first and code second, the reverse of the field order, so
     * positional callers must keep that order.
     */
    @JsonCreator
    public VariableJson(String variableName, String code) {
        this.code = code;
        this.variableName = variableName;
    }

    public String getCode() {
        return code;
    }

    public String getVariableName() {
        return variableName;
    }
}
