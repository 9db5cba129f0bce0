/*
 * Wraps an incident's validity period and practitioner reference, converting between plain Date
 * and Reference values and the typed fields of the wrapped IncidentDt. Setters return this for
 * chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.IncidentDt;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.Date;
import java.util.List;

/**
 * Start and end dates for incidents.
 *
 */
public class Incident extends DtWrapper<IncidentDt> 
{
  public Incident() 
  {
    this(null);
  }
  
  public Incident(IncidentDt base)
  {
    // Replaces a null base with an empty IncidentDt so getters and setters always have an object
    // behind them.
    super(base != null ? base : new IncidentDt());
  }

  // FIELD_VALIDSTART "validStart"
  public Date getValidStart() { return this.fhir._getValidStart().getValue(); }

  public Incident setValidStart(Date theValue) 
  {
    // A null date is stored as null; otherwise it is wrapped in a new DateTimeDt.
    this.fhir._setValidStart(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  // FIELD_VALIDEND "validEnd"
  public Date getValidEnd() { return this.fhir._getValidEnd().getValue(); }

  public Incident setValidEnd(Date theValue) 
  {
    this.fhir._setValidEnd(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  // FIELD_PRACTITIONER "practitioner"
  public Reference<CuraPractitioner> getPractitioner() { return new Reference<CuraPractitioner>(this.fhir._getPractitioner()); }

  public Incident setPractitioner(Reference<CuraPractitioner> theValue) 
  {
    // Hands over the Reference's underlying object; null stays null.
    this.fhir._setPractitioner(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  public static final String FIELD_VALIDSTART = "validStart";
  public static final String FIELD_VALIDEND = "validEnd";
  public static final String FIELD_PRACTITIONER = "practitioner";
  
  /**
   * Get the values in a field
   * @param searchParamName the name of the field to search
   * @return List of values
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParamName) 
  {
    // Delegates the lookup to the wrapped IncidentDt; this class adds no logic of its own.
    return this.fhir.getFieldValuesForSearchParam(searchParamName);
  }
}
