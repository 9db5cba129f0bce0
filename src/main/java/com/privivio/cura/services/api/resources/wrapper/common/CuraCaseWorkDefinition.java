/*
 * Wraps a case work definition Dt, exposing its case type as a plain HAPI CodeableConceptDt and
 * its observation as a typed Reference to a dynamic observation. Each accessor reads or writes
 * straight through to the Dt held in the inherited fhir field. Setters return this so calls can be
 * chained, and search-parameter lookups are delegated to the Dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraCaseWorkDefinitionDt;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;

import java.util.List;

public class CuraCaseWorkDefinition extends DtWrapper<CuraCaseWorkDefinitionDt> {
  
  public static final String FIELD_CASETYPE = "caseType";
  public static final String FIELD_OBSERVATION = "observation";
  
  public CuraCaseWorkDefinition() {
    this(null);
  }
  
  /**
   * A null argument is swapped for a new empty Dt, so super always receives a non-null Dt; the
   * no-argument constructor relies on this.
   */
  public CuraCaseWorkDefinition(CuraCaseWorkDefinitionDt value) {
    super(value == null ? new CuraCaseWorkDefinitionDt() : value);
  }
  
  /**
   * Returns the HAPI type as it comes from the Dt, with no wrapper, unlike getObservation.
   */
  public CodeableConceptDt getCaseType() {
    return ((CuraCaseWorkDefinitionDt) this.fhir)._getCaseType();
  }
  
  public CuraCaseWorkDefinition setCaseType(CodeableConceptDt theValue) {
    ((CuraCaseWorkDefinitionDt) this.fhir)._setCaseType(theValue);
    return this;
  }
  
  public Reference<CuraDynamicObservation> getObservation() {
    // A new Reference wrapper is built on every call around the Dt that _getObservation returns.
    return new Reference<CuraDynamicObservation>(((CuraCaseWorkDefinitionDt) this.fhir)._getObservation());
  }
  
  public CuraCaseWorkDefinition setObservation(Reference<CuraDynamicObservation> theValue) {
    ((CuraCaseWorkDefinitionDt) this.fhir)._setObservation(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    return CuraCaseWorkDefinitionDt.class.cast(fhir).getFieldValuesForSearchParam(searchParam);
  }
}
