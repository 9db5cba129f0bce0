/*
 * Turns a coded question and a FHIR DSTU2 value into a flat, serializable letter entry holding a
 * code, a label, a type name, a value and a group label. The static factory picks the type name
 * and extracts the value by checking the runtime class of the datatype in a fixed order. A null or
 * unrecognized datatype gives an entry with an empty value and an empty group label. Fields are
 * set once in the constructor and exposed only through getters.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class LetterDataDynamicObservationComponent implements LetterData {

  private String code;

  private String label;

  private String valueType;

  /**
   * Holds the extracted value: a String, or the Java object returned by the matched datatype's
   * getValue.
   */
  private Serializable value;

  private String groupLabel;

  public String getLabel() {
    return label;
  }

  public String getValueType() {
    return valueType;
  }

  public Serializable getValue() {
    return value;
  }

  public String getGroupLabel() {
    return groupLabel;
  }

  public String getCode() {
    return this.code;
  }

  /**
   * Protected, so outside this package and subclasses entries come from
   * createLetterDynamicComponent.
   */
  protected LetterDataDynamicObservationComponent(String code, String label, String valueType, Serializable value, String groupLabel) {
    this.code = code;
    this.label = label;
    this.valueType = valueType;
    this.value = value;
    this.groupLabel = groupLabel;
  }

  /**
   * The question becomes the label and groupName the group label, except in the null and
   * unrecognized cases, where the group is dropped.
   */
  public static LetterDataDynamicObservationComponent createLetterDynamicComponent(String code, String question, IDatatype value, String groupName) {

    // A missing value still gives an entry for the question, typed "undefined" with "" as value
    // and group.
    if (value == null) {
      return new LetterDataDynamicObservationComponent(code, question, "undefined", "", "");
    }

    if (value instanceof StringDt) {
      // getValueNotNull gives "" instead of null when the string element is empty.
      return new LetterDataDynamicObservationComponent(code, question, "text", ((StringDt) value).getValueNotNull(), groupName);
    } else if (value instanceof BooleanDt) {
      // The boolean is kept as its string form, while the later branches keep the typed value.
      return new LetterDataDynamicObservationComponent(code, question, "boolean", ((BooleanDt) value).getValueAsString(), groupName);
    } else if (value instanceof DecimalDt) {
      // Decimal, integer, quantity, date and datetime branches store the object from getValue,
      // which can be null if the element has no value.
      return new LetterDataDynamicObservationComponent(code, question, "decimal", ((DecimalDt) value).getValue(), groupName);
    } else if (value instanceof IntegerDt) {
      return new LetterDataDynamicObservationComponent(code, question, "integer", ((IntegerDt) value).getValue(), groupName);
    } else if (value instanceof QuantityDt) {
      // Only the numeric part of the quantity is kept; its unit is not carried over.
      return new LetterDataDynamicObservationComponent(code, question, "quantity", ((QuantityDt) value).getValue(), groupName);
    } else if (value instanceof DateDt) {
      return new LetterDataDynamicObservationComponent(code, question, "date", ((DateDt) value).getValue(), groupName);
    } else if (value instanceof DateTimeDt) {
      return new LetterDataDynamicObservationComponent(code, question, "datetime", ((DateTimeDt) value).getValue(), groupName);
    } else if (value instanceof CodeableConceptDt) {
      // Only the first coding's display text is used, and a null display becomes "". If there are
      // no codings, the display is "" as well.
      CodeableConceptDt concept = (CodeableConceptDt) value;
      String display = concept.getCoding().isEmpty() ? null
          : concept.getCoding().get(0).getDisplayElement().getValueAsString();
      return new LetterDataDynamicObservationComponent(code, question, "code",
          StringUtils.defaultString(display), groupName);
    } else {
      // Any other datatype is typed "unrecognized" and, like the null case, loses its value and
      // group.
      return new LetterDataDynamicObservationComponent(code, question, "unrecognized", "", "");
    }
  }
}
