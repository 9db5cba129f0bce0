/*
 * Describes one input field of a dynamic observation form: its cardinality, its value set, its
 * numeric bounds, formula, highlight flag and coding. It turns a HAPI FHIR datatype name into an
 * InputType. Both setValuesetRef and setInputType choose CodesAsSelectButton when the value set
 * equals BOOLEAN_VALUESET, so the two calls reach that type in either order. The label, and the
 * extra codings returned by getCode, come from dynamicObservationLabelHelper, which must be set
 * before those methods run.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import ca.uhn.fhir.model.api.annotation.DatatypeDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.service.exceptions.ClientServerMismatchException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationLabelHelper;
import com.privivio.cura.services.api.configuration.dynamicobservation.model.formula.FormulaJson;
import com.privivio.cura.services.api.realvaluesets.ObservationCodesNumeric;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.Locale;

public class DynamicObservationFieldDefinition implements Serializable {
    /**
     * Compared by exact string equality to pick the select-button input type.
     */
    public final static String BOOLEAN_VALUESET = "http://curafhir.dk/vs/cura-yes-no";

    public String name;
    public enum InputType {
        String,
        Decimal,
        DateAndTime,
        Spinner,
        CodesAsSelectButton,
        Attachment
    }
    private InputType inputtype;
    public DynamicObservationLabelHelper dynamicObservationLabelHelper;
    /**
     * Cardinality bounds; isMandatory is true only for exactly 1..1, so for example min 1 with max
     * 2 is not mandatory.
     */
    public int min;
    public int max;
    private String valuesetRef;
    public ValueSet resolvedValueset;
    public String code;
    /**
     * Numeric bounds, read through their decimal value; when absent, the getters below fall back
     * to the extremes of the double range.
     */
    public QuantityDt minValue;
    public QuantityDt maxValue;
    public FormulaJson formula;
    public boolean highlight;
    public Coding<ObservationCodesNumeric> fieldCoding;

    @Override
    public String toString() {
        return "DynamicObservationFieldDefinition{" +
                "name='" + name + '\'' +
                ", inputtype='" + inputtype + '\'' +
                ", dynamicObservationLabelHelper=" + dynamicObservationLabelHelper +
                ", min=" + min +
                ", max=" + max +
                ", valuesetRef='" + valuesetRef + '\'' +
                ", resolvedValueset=" + resolvedValueset +
                ", code='" + code + '\'' +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                ", highlight=" + highlight +
                ", fieldCoding=" + fieldCoding +
                '}';
    }

    public boolean isMandatory() {
        return min == 1 && max == 1;
    }

    /**
     * A value set other than the boolean one leaves any input type chosen earlier unchanged.
     */
    public void setValuesetRef(String valuesetRef) {
        this.valuesetRef = valuesetRef;
        //This is a boolean field so set the type right away
        if(BOOLEAN_VALUESET.equals(valuesetRef)) {
            this.inputtype = InputType.CodesAsSelectButton;
        }
    }

    public String getValuesetRef() {
        return valuesetRef;
    }

    /**
     * True only when a lower bound exists and is at least zero. For example, minValue 0 gives
     * true, -5 gives false, and no minValue gives false.
     */
    public boolean isUnsignedDecimalField() {
        return minValue != null && minValue.getValue().doubleValue() >= 0;
    }

    /**
     * Uses -Double.MAX_VALUE, not Double.MIN_VALUE, because Double.MIN_VALUE is the smallest
     * positive double; with no bound this returns the most negative finite double.
     */
    public double getMinimumValueOrDoubleMin() {
        return minValue != null ? minValue.getValue().doubleValue() : -Double.MAX_VALUE;
    }

    public double getMaximumValueOrDoubleMax() {
        return maxValue != null ? maxValue.getValue().doubleValue() : Double.MAX_VALUE;
    }

    /**
     * Compares the name against the name declared in each HAPI datatype's DatatypeDef annotation.
     * Any name outside these five throws ClientServerMismatchException, so an unknown type is
     * never accepted silently.
     */
    public void setInputType(String inputtype) throws ClientServerMismatchException {

        if (inputtype.equals(StringDt.class.getAnnotation(DatatypeDef.class).name())) {
            this.inputtype = InputType.String;
        } else if (inputtype.equals(QuantityDt.class.getAnnotation(DatatypeDef.class).name())) {
            this.inputtype = InputType.Decimal;
        } else if (inputtype.equals(CodeableConceptDt.class.getAnnotation(DatatypeDef.class).name())) {
            // A CodeableConcept field becomes select buttons here only if the boolean value set
            // was already set; otherwise it becomes a Spinner, which a later setValuesetRef can
            // still switch.
            if(BOOLEAN_VALUESET.equals(valuesetRef)) {
                this.inputtype = InputType.CodesAsSelectButton;
            } else {
                this.inputtype = InputType.Spinner;
            }
        } else if (inputtype.equals(DateTimeDt.class.getAnnotation(DatatypeDef.class).name())) {
            this.inputtype = InputType.DateAndTime;
        } else if (inputtype.equals(AttachmentDt.class.getAnnotation(DatatypeDef.class).name())) {
            this.inputtype = InputType.Attachment;
        } else {
            throw new ClientServerMismatchException("Unsupported inputtype : " + inputtype);
        }
    }

    public InputType getInputType() {
        return inputtype;
    }

    public CharSequence getLabel() {
        return dynamicObservationLabelHelper.getLabel(Locale.getDefault());
    }

    public CodeableConceptDt getCode() {
        // The first coding has an empty system and this field's code; the label helper's codings
        // are appended after it.
        CodeableConceptDt codeableConcept = new CodeableConceptDt("", code);
        for (CodingDt coding : dynamicObservationLabelHelper.getLabelCode().getCoding()) {
            codeableConcept.addCoding(coding);
        }
        return codeableConcept;
    }

    public ValueSet getValueset() {
        // Returns a new empty ValueSet on each call when none is resolved, so callers never
        // receive null.
        return resolvedValueset != null ? resolvedValueset : new ValueSet();
    }

    public FormulaJson getFormula() {
        return formula;
    }

    // get code as string
    public String getDefinitionCoding() {
        // The first coding is the one built from the code field, so this returns that code.
        return getCode().getCodingFirstRep().getCode();
    }
}
