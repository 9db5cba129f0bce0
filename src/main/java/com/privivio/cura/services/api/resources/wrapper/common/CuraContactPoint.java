package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;

/**
 * Details of a Technology mediated contact point (phone, fax, email, etc.)
 */
public class CuraContactPoint extends DtWrapper<CuraContactPointDt> {
  
  public static final String VS_SYSTEM = "http://hl7.org/fhir/ValueSet/contact-point-system";
  public static final String FIELD_SYSTEM = "system";
  public static final String FIELD_VALUE = "value";
  
  public static final String VS_USE = "http://hl7.org/fhir/ValueSet/contact-point-use";
  public static final String FIELD_USE = "use";
  public static final String FIELD_RANK = "rank";
  public static final String FIELD_PERIOD = "period";
  
  /**
   * Starts from a new empty CuraContactPointDt.
   */
  public CuraContactPoint() {
    this(null);
  }
  
  public CuraContactPoint(CuraContactPointDt value) {
    super(value == null ? new CuraContactPointDt() : value);
  }
  
  /**
   * Telecommunications form for contact point - what communications system is required to make use of the contact
   */
  public ContactPointSystemEnum getSystem() {
    // An empty code gives null rather than calling getValueAsEnum on it.
    if (((CuraContactPointDt) this.fhir)._getSystem().isEmpty()) {
      return null;
    }
    // The cast is valid only while the element binds system to ContactPointSystemEnum.
    return (ContactPointSystemEnum) ((CuraContactPointDt) this.fhir)._getSystem().getValueAsEnum();
  }
  
  /**
   * Telecommunications form for contact point - what communications system is required to make use of the contact
   */
  public CuraContactPoint setSystem(ContactPointSystemEnum theValue) {
    ((CuraContactPointDt) this.fhir)
        ._setSystem(theValue == null ? null : new BoundCodeDt<ContactPointSystemEnum>(ContactPointSystemEnum.VALUESET_BINDER, theValue));
    return this;
  }
  
  /**
   * The actual contact point details
   */
  public String getValue() {
    return ((CuraContactPointDt) this.fhir)._getValue().getValue();
  }
  
  /**
   * The actual contact point details
   */
  public CuraContactPoint setValue(String theValue) {
    ((CuraContactPointDt) this.fhir)._setValue(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public ContactPointUseEnum getUse() {
    // Same empty check as getSystem: an unset use returns null.
    if (((CuraContactPointDt) this.fhir)._getUse().isEmpty()) {
      return null;
    }
    return (ContactPointUseEnum) ((CuraContactPointDt) this.fhir)._getUse().getValueAsEnum();
  }
  
  public CuraContactPoint setUse(ContactPointUseEnum theValue) {
    ((CuraContactPointDt) this.fhir)
        ._setUse(theValue == null ? null : new BoundCodeDt<ContactPointUseEnum>(ContactPointUseEnum.VALUESET_BINDER, theValue));
    return this;
  }
  
  /**
   * Specify preferred order of use
   */
  public Integer getRank() {
    return ((CuraContactPointDt) this.fhir)._getRank().getValue();
  }
  
  /**
   * Specify preferred order of use
   */
  public CuraContactPoint setRank(Integer theValue) {
    ((CuraContactPointDt) this.fhir)._setRank(theValue == null ? null : new PositiveIntDt(theValue.intValue()));
    return this;
  }
  
  /**
   * Time period when the contact point was/is in use
   */
  public Period getPeriod() {
    // Wraps the element's period on each call; edits through the result reach the contact point.
    return new Period(((CuraContactPointDt) this.fhir)._getPeriod());
  }
  
  /**
   * Time period when the contact point was/is in use
   */
  public CuraContactPoint setPeriod(Period theValue) {
    ((CuraContactPointDt) this.fhir)._setPeriod(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
}
