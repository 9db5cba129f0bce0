/*
 * Wraps a main diagnose's code and text, both held as StringDt in a MainDiagnoseDetailsDt and
 * exposed as plain strings. Setters return this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.MainDiagnoseDetailsDt;

import java.util.List;

/**
 * Main diagnose details (code and text)
 *
 */
public class MainDiagnoseDetails extends DtWrapper<MainDiagnoseDetailsDt> 
{
  public MainDiagnoseDetails() 
  {
    this(null);
  }
  
  public MainDiagnoseDetails(MainDiagnoseDetailsDt base)
  {
    // A null base becomes a new empty MainDiagnoseDetailsDt, so the wrapper always has an object
    // to use.
    super(base != null ? base : new MainDiagnoseDetailsDt());
  }

  // FIELD_DIAGNOSECODE "diagnoseCode"
  public String getDiagnoseCode() { return this.fhir._getDiagnoseCode().getValue(); }

  public MainDiagnoseDetails setDiagnoseCode(String theValue) 
  {
    // The code is stored as free text in a StringDt, not as a coded type; null stays null.
    this.fhir._setDiagnoseCode(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  // FIELD_DIAGNOSETEXT "diagnoseText"
  public String getDiagnoseText() { return this.fhir._getDiagnoseText().getValue(); }

  public MainDiagnoseDetails setDiagnoseText(String theValue) 
  {
    this.fhir._setDiagnoseText(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  public static final String FIELD_DIAGNOSECODE = "diagnoseCode";
  public static final String FIELD_DIAGNOSETEXT = "diagnoseText";
  
  /**
   * Get the values in a field
   * @param searchParamName the name of the field to search
   * @return List of values
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParamName) 
  {
    // Delegates field lookup to the wrapped object.
    return this.fhir.getFieldValuesForSearchParam(searchParamName);
  }
}
