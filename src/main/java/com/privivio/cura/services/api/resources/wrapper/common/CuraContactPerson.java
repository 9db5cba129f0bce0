/*
 * Wraps a contact person Dt with four string fields: name, description, email and phone number.
 * Each getter unwraps the StringDt the Dt returns. Each setter wraps the String in a new StringDt,
 * or passes null to clear the field, and returns this so calls can be chained. Search-parameter
 * lookups are delegated to the Dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPersonDt;

import java.util.List;

public class CuraContactPerson extends DtWrapper<CuraContactPersonDt> {
  
  /**
   * Public field-name strings, each matching the accessor pair of the same name, for example
   * FIELD_PHONENUMBER and getPhoneNumber.
   */
  public static final String FIELD_NAME = "name";
  public static final String FIELD_DESCRIPTION = "description";
  public static final String FIELD_EMAIL = "email";
  public static final String FIELD_PHONENUMBER = "phoneNumber";
  
  public CuraContactPerson() {
    this(null);
  }
  
  public CuraContactPerson(CuraContactPersonDt value) {
    // Null is swapped for a new empty Dt before super, so the wrapper is never built around null.
    super(value == null ? new CuraContactPersonDt() : value);
  }
  
  public String getName() {
    return ((CuraContactPersonDt) this.fhir)._getName().getValue();
  }
  
  public CuraContactPerson setName(String theValue) {
    ((CuraContactPersonDt) this.fhir)._setName(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public String getDescription() {
    return ((CuraContactPersonDt) this.fhir)._getDescription().getValue();
  }
  
  public CuraContactPerson setDescription(String theValue) {
    ((CuraContactPersonDt) this.fhir)._setDescription(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public String getEmail() {
    return ((CuraContactPersonDt) this.fhir)._getEmail().getValue();
  }
  
  public CuraContactPerson setEmail(String theValue) {
    ((CuraContactPersonDt) this.fhir)._setEmail(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public String getPhoneNumber() {
    return ((CuraContactPersonDt) this.fhir)._getPhoneNumber().getValue();
  }
  
  public CuraContactPerson setPhoneNumber(String theValue) {
    ((CuraContactPersonDt) this.fhir)._setPhoneNumber(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Class.cast throws ClassCastException if fhir is not a CuraContactPersonDt.
    return CuraContactPersonDt.class.cast(fhir).getFieldValuesForSearchParam(searchParam);
  }
}
