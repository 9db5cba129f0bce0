/*
 * Wraps a cohabitant Dt that holds an identifier and a name, converting between wrapper or String
 * values and the Dt's HAPI types on each call; setters return this, and null clears a field.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraCohabitantDt;

import java.util.List;

public class CuraCohabitant extends DtWrapper<CuraCohabitantDt> {
  
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_NAME = "name";
  
  public CuraCohabitant() {
    this(null);
  }
  
  public CuraCohabitant(CuraCohabitantDt value) {
    // Null is replaced by a new empty Dt, so accessors always have a Dt to read from.
    super(value == null ? new CuraCohabitantDt() : value);
  }
  
  public Identifier getIdentifier() {
    // A new Identifier wrapper is built on each call.
    return new Identifier(((CuraCohabitantDt) this.fhir)._getIdentifier());
  }
  
  public CuraCohabitant setIdentifier(Identifier theValue) {
    ((CuraCohabitantDt) this.fhir)._setIdentifier(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public String getName() {
    return ((CuraCohabitantDt) this.fhir)._getName().getValue();
  }
  
  public CuraCohabitant setName(String theValue) {
    ((CuraCohabitantDt) this.fhir)._setName(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    return CuraCohabitantDt.class.cast(fhir).getFieldValuesForSearchParam(searchParam);
  }
  
  public boolean hasIdentifier() {
    // True only when the Identifier wrapper reports that it is not empty; getIdentifier builds a
    // new wrapper on each call, so this builds two.
    return getIdentifier() != null && !getIdentifier().isEmpty();
  }
}
