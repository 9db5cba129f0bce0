/*
 * Describes one element (slice) of a dynamic observation and turns it into FHIR DSTU2 parts: a
 * fixed code, the cardinality, value bounds as quantities, and an element type with an optional
 * valueset profile. The setters return this, so a definition is built by chaining calls after the
 * two-argument constructor. Cardinality spans the full int range by default, and getMax shows the
 * upper default as "*". Variables use their own nested type and can be converted to and from the
 * shared Variables wrapper. equals and hashCode cover every field.
 */
package com.privivio.cura.services.api.configuration.dynamicobservation.model;

import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.CodeDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Variables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Main class for dynamic observations.
 * Defines a single element (slice) of a dynamic observation together with its data type and constraints.
 */
public class DynamicObservationElementDefinition {
    /**
     * Starts as an empty Coding that setLabel fills; it is public, so callers can also change it
     * directly.
     */
    public Coding labelDefinition = new Coding<>();
    private DataType dataType;
    private String sliceName;
    /**
     * The defaults span the whole int range, and getMax reads Integer.MAX_VALUE as unbounded.
     */
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;
    /**
     * Null means no bound, and the matching getters then return null instead of a quantity.
     */
    private Double minValue;
    private Double maxValue;
    private String valuesetRefURL;
    private boolean highlight;
    private String formula;
    private boolean usableInCalculation;
    /**
     * Null until setVariables is called; getCuraVariables treats null as an empty list.
     */
    private List<Variable> variables;
    private Coding fieldCoding;

    private DynamicObservationElementDefinition() {
    }

    /**
     * Creates an element definition for the given slice.
     *
     * @param sliceName the slice name
     * @param dataType  the data type. What is stored on the FHIR server.
     */
    public DynamicObservationElementDefinition(final String sliceName, final DataType dataType) {
        this.sliceName = sliceName;
        this.dataType = dataType;
    }

    public String getDisplay() {
        return labelDefinition.getDisplay();
    }

    /**
     * Gets the slice name as it was given
     *
     * @return the slice name
     */
    public String getSliceName() {
        return this.sliceName;
    }

    /**
     * Lower-cases the slice name in the default locale, so "Pulse" gives the code "pulse". A null
     * slice name throws NullPointerException.
     */
    public CodeDt getFixedCode() {
        return new CodeDt(sliceName.toLowerCase());
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getMin() {
        return min;
    }

    public DynamicObservationElementDefinition setMin(int min) {
        this.min = min;
        return this;
    }

    /**
     * Returns the upper bound as text, so a max of 3 gives "3". The default Integer.MAX_VALUE
     * gives "*", so setMax(Integer.MAX_VALUE) also reads back as "*".
     */
    public String getMax() {
        if (max == Integer.MAX_VALUE) {
            return "*";
        } else {
            return String.valueOf(max);
        }
    }

    public DynamicObservationElementDefinition setMax(int max) {
        this.max = max;
        return this;
    }

    /**
     * Wraps the bound in a new QuantityDt with only its value set, so 37.5 gives a quantity of
     * 37.5. Each call builds a new object.
     */
    public QuantityDt getMaxValue() {
        if (maxValue == null) {
            return null;
        } else {
            return new QuantityDt().setValue(maxValue.doubleValue());
        }
    }

    public DynamicObservationElementDefinition setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public QuantityDt getMinValue() {
        if (minValue == null) {
            return null;
        } else {
            return new QuantityDt().setValue(minValue.doubleValue());
        }
    }

    public DynamicObservationElementDefinition setMinValue(Double minValue) {
        this.minValue = minValue;
        return this;
    }

    /**
     * Builds a new list in the same order, copying name to display and selectedField to path.
     * Inserting at index i adds at the end, because the list grows by one each step.
     */
    public List<Variables> getCuraVariables() {
        List<Variables> list = new ArrayList<>();
        if (this.variables != null) {
            for (int i = 0; i < this.variables.size(); i++) {
                Variables var = new Variables();
                var.setDisplay(this.variables.get(i).name);
                var.setPath(this.variables.get(i).selectedField);
                list.add(i, var);
            }
        }
        return list;
    }

    /**
     * Reverses getCuraVariables: display becomes name and path becomes selectedField. It does not
     * change this object, so pass the result to setVariables to store it. Null input gives an
     * empty list.
     */
    public List<Variable> convertToVariableList(List<Variables> variables) {
        List<Variable> list = new ArrayList<>();
        if (variables != null) {
            for (Variables var : variables) {
                list.add(new Variable(var.getDisplay(), var.getPath()));
            }
        }
        return list;
    }

    public List<Variable> getVariables() {
        return this.variables;
    }

    public DynamicObservationElementDefinition setVariables(List<Variable> variables) {
        this.variables = variables;
        return this;
    }

    public DynamicObservationElementDefinition setValuesetReference(String valuesetRefURL) {
        this.valuesetRefURL = valuesetRefURL;
        return this;
    }

    public String getValuesetRefURL() {
        return this.valuesetRefURL;
    }

    /**
     * Return the types of the class. If the dataType is CodeableConcept a valueset reference must be specified
     *
     * @return the types of the class
     */
    public List<ElementDefinitionDt.Type> getType() {
        // The FHIR type code comes from the data type's string, so Decimal gives "Quantity" and
        // Text gives "string".
        final ElementDefinitionDt.Type type = new ElementDefinitionDt.Type().setCode(dataType.type);

        // A CodeableConcept without a valueset throws IllegalArgumentException. Any other type
        // that has a valueset still gets it added as a profile.
        if (this.dataType == DataType.CodeableConcept && this.valuesetRefURL == null) {
            throw new IllegalArgumentException("A codeable concept must reference a valueset");
        } else if (this.valuesetRefURL != null) {
            type.addProfile(valuesetRefURL);
        }

        // The returned list always holds exactly one type and cannot be modified.
        return Collections.singletonList(type);
    }

    /**
     * Sets the label's system, code and display. This form takes the system first, while the
     * two-argument form takes the label first.
     */
    public DynamicObservationElementDefinition setLabel(final String code_system, final String code, final String label) {
        labelDefinition.setSystem(code_system);
        labelDefinition.setCode(code);
        labelDefinition.setDisplay(label);
        return this;
    }

    /**
     * Leaves the label's code as it was, so a code set earlier by the three-argument form is kept.
     */
    public DynamicObservationElementDefinition setLabel(final String label, final String system) {
        labelDefinition.setSystem(system);
        labelDefinition.setDisplay(label);
        return this;
    }

    public DynamicObservationElementDefinition setHighlight(boolean highlight) {
        this.highlight = highlight;
        return this;
    }

    public String getFormula() {
        return this.formula;
    }

    public DynamicObservationElementDefinition setFormula(String formula) {
        this.formula = formula;
        return this;
    }

    public boolean isHighlight() {
        return this.highlight;
    }

    public Coding getFieldCoding() {
        return fieldCoding;
    }

    public void setFieldCoding(Coding fieldCoding) {
        this.fieldCoding = fieldCoding;
    }

    public boolean isUsableInCalculation() {
        return usableInCalculation;
    }

    public DynamicObservationElementDefinition setUsableInCalculation(boolean usableInCalculation) {
        this.usableInCalculation = usableInCalculation;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DynamicObservationElementDefinition that = (DynamicObservationElementDefinition) o;

        if (min != that.min) return false;
        if (max != that.max) return false;
        if (highlight != that.highlight) return false;
        if (!labelDefinition.equals(that.labelDefinition)) return false;
        if (this.dataType != that.dataType) return false;
        if (!this.sliceName.equals(that.sliceName)) return false;
        if (!isDoubleEqual(this.minValue, that.minValue)) return false;
        if (!isDoubleEqual(this.maxValue, that.maxValue)) return false;
        if (!isStringEqual(this.formula, that.formula)) return false;
        if (usableInCalculation != that.usableInCalculation) return false;
        if (this.variables != that.variables) return false;
        if (this.fieldCoding != that.fieldCoding) return false;

        return isStringEqual(this.valuesetRefURL, that.valuesetRefURL);

    }

    /**
     * True when both are null or both hold equal values. Double.equals treats NaN as equal to NaN
     * and treats 0.0 and -0.0 as different.
     */
    private boolean isDoubleEqual(Double a, Double b) {
        if (a == null)
            return b == null;
        else
            return b != null && a.equals(b);
    }

    /**
     * Null-tolerant string equality with the same pattern as isDoubleEqual.
     */
    private boolean isStringEqual(String a, String b) {
        if (a == null)
            return b == null;
        else
            return b != null && a.equals(b);

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares with the usual multiplier of 31.
        // Objects.hashCode turns null into 0, but dataType and sliceName are called directly and
        // must not be null.
        int result = labelDefinition.hashCode();

        result = 31 * result + dataType.hashCode();
        result = 31 * result + sliceName.hashCode();
        result = 31 * result + min;
        result = 31 * result + max;
        result = 31 * result + Objects.hashCode(minValue);
        result = 31 * result + Objects.hashCode(maxValue);
        result = 31 * result + Objects.hashCode(valuesetRefURL);
        result = 31 * result + (highlight ? 1 : 0);
        result = 31 * result + Objects.hashCode(formula);
        result = 31 * result + (usableInCalculation ? 1 : 0);
        result = 31 * result + Objects.hashCode(variables);
        result = 31 * result + Objects.hashCode(fieldCoding);
        return result;
    }

    @Override
    public String toString() {
        return "DynamicObservationElementDefinition{" +
                "labelDefinition=" + labelDefinition +
                ", dataType=" + dataType +
                ", sliceName='" + sliceName + '\'' +
                ", min=" + min +
                ", max=" + max +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                ", valuesetRefURL='" + valuesetRefURL + '\'' +
                ", highlight=" + highlight +
                ", formula=" + formula +
                ", usableInCalculation=" + usableInCalculation +
                ", variables=" + variables +
                ", fieldCoding=" + fieldCoding +
                '}';
    }

    /**
     * Enumerator used for defining valid data types.
     */
    public enum DataType {
        /**
         * Each constant carries the FHIR type code written into the element type, so Date maps to
         * "dateTime".
         */
        Decimal("Quantity"),
        Date("dateTime"),
        Text("string"),
        CodeableConcept("CodeableConcept"),
        Attachment("Attachment");

        private String type;

        DataType(final String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        /**
         * Looks up the type string with an exact, case-sensitive match, so "string" gives Text. A
         * string in any other case, an unknown string, or null throws IllegalArgumentException.
         */
        public static DataType getFromTypeString(final String type) {
            for (DataType dataType : DataType.values()) {
                if (dataType.type.equals(type)) {
                    return dataType;
                }
            }
            throw new IllegalArgumentException("Unknown type string: " + type);
        }
    }

    /**
     * Pairs a display name with the field path it reads; getCuraVariables maps these to the
     * display and path of Variables.
     */
    public static class Variable {
        public String name;
        public String selectedField;

        @JsonCreator
        public Variable(final String name, final String selectedField) {
            this.name = name;
            this.selectedField = selectedField;
        }
    }
}
