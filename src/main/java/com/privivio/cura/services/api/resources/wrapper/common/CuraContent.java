/*
 * Wraps a key-value content Dt whose key and value are both strings, converting them to and from
 * StringDt on each call; setters return this, and null passes through to clear a field.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContentDt;

import java.util.List;

public class CuraContent extends DtWrapper<CuraContentDt> {
  
  public static final String FIELD_KEY = "key";
  public static final String FIELD_VALUE = "value";
  
  public CuraContent() {
    this(null);
  }
  
  public CuraContent(CuraContentDt value) {
    // Null gets a new empty Dt, so getKey and getValue always have a Dt to read from.
    super(value == null ? new CuraContentDt() : value);
  }
  
  public String getKey() {
    return ((CuraContentDt) this.fhir)._getKey().getValue();
  }
  
  public CuraContent setKey(String theValue) {
    ((CuraContentDt) this.fhir)._setKey(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public String getValue() {
    return ((CuraContentDt) this.fhir)._getValue().getValue();
  }
  
  public CuraContent setValue(String theValue) {
    ((CuraContentDt) this.fhir)._setValue(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Delegates search-parameter lookups to the Dt, which must be a CuraContentDt or the cast
    // throws.
    return CuraContentDt.class.cast(fhir).getFieldValuesForSearchParam(searchParam);
  }
}
