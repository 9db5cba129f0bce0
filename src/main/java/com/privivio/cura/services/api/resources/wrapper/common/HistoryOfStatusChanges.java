/*
 * Wraps one status-history entry: a status code, an author reference and the time it was authored.
 * Callers use String, Date and Reference values, while the wrapped HistoryOfStatusChangesDt holds
 * the typed values. Each setter converts its argument and returns this, so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.HistoryOfStatusChangesDt;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.Date;
import java.util.List;

/**
 * Status history for a given entity
 *
 */
public class HistoryOfStatusChanges extends DtWrapper<HistoryOfStatusChangesDt> 
{
  /**
   * Starts from an empty entry by passing null to the other constructor.
   */
  public HistoryOfStatusChanges() 
  {
    this(null);
  }
  
  public HistoryOfStatusChanges(HistoryOfStatusChangesDt base)
  {
    // A null base is swapped for a new empty HistoryOfStatusChangesDt, so the wrapper always has
    // an object to read and write.
    super(base != null ? base : new HistoryOfStatusChangesDt());
  }

  // FIELD_STATUS "status"
  public String getStatus() { return this.fhir._getStatus().getValue(); }

  public HistoryOfStatusChanges setStatus(String theValue) 
  {
    // Null is passed on as null; any other string is wrapped in a new CodeDt.
    this.fhir._setStatus(theValue == null ? null : new CodeDt(theValue));
    return this;
  }

  // FIELD_AUTHOR "author"
  public Reference<CuraPractitioner> getAuthor() { return new Reference<CuraPractitioner>(this.fhir._getAuthor()); }

  public HistoryOfStatusChanges setAuthor(Reference<CuraPractitioner> theValue) 
  {
    // Stores the reference's underlying object rather than the Reference wrapper itself; null
    // stays null.
    this.fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  // FIELD_AUTHORED "authored"
  public Date getAuthored() { return this.fhir._getAuthored().getValue(); }

  public HistoryOfStatusChanges setAuthored(Date theValue) 
  {
    this.fhir._setAuthored(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  public static final String FIELD_STATUS = "status";
  public static final String FIELD_AUTHOR = "author";
  public static final String FIELD_AUTHORED = "authored";
  
  /**
   * Get the values in a field
   * @param searchParamName the name of the field to search
   * @return List of values
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParamName) 
  {
    return this.fhir.getFieldValuesForSearchParam(searchParamName);
  }
}
