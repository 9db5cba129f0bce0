/*
 * Wraps a control-dates Dt holding a planned and a performed control date, converting
 * java.util.Date to and from HAPI DateDt on each call; setters return this and pass null through
 * to clear a field.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraControlDatesDt;

import java.util.Date;
import java.util.List;

public class CuraControlDates extends DtWrapper<CuraControlDatesDt> {
  
  public static final String FIELD_PLANNEDCONTROLDATE = "plannedControlDate";
  public static final String FIELD_PERFORMEDCONTROLDATE = "performedControlDate";
  
  public CuraControlDates() {
    this(null);
  }
  
  public CuraControlDates(CuraControlDatesDt value) {
    // Null becomes a new empty Dt before super, so the getters always have a Dt.
    super(value == null ? new CuraControlDatesDt() : value);
  }
  
  /**
   * Returns the Date inside the DateDt. DateDt is a date-only HAPI type with day precision, so a
   * time of day is not part of the encoded value.
   */
  public Date getPerformedControlDate() {
    return ((CuraControlDatesDt) this.fhir)._getPerformedControlDate().getValue();
  }
  
  /**
   * Null clears the field; otherwise the Date is wrapped in a day-precision DateDt, unlike the
   * DateTimeDt used for decease and data-entry times.
   */
  public CuraControlDates setPerformedControlDate(Date theValue) {
    ((CuraControlDatesDt) this.fhir)._setPerformedControlDate(theValue == null ? null : new DateDt(theValue));
    return this;
  }
  
  public Date getPlannedControlDate() {
    return ((CuraControlDatesDt) this.fhir)._getPlannedControlDate().getValue();
  }
  
  public CuraControlDates setPlannedControlDate(Date theValue) {
    ((CuraControlDatesDt) this.fhir)._setPlannedControlDate(theValue == null ? null : new DateDt(theValue));
    return this;
  }
  
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Delegates search-parameter lookups to the Dt; the cast throws if fhir is another Dt type.
    return CuraControlDatesDt.class.cast(fhir).getFieldValuesForSearchParam(searchParam);
  }
}
