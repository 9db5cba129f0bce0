package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.GeolocationDt;

import java.util.List;

/**
 * Complex object to represent a geolocation (latitude and longitude)
 *
 */
public class Geolocation extends DtWrapper<GeolocationDt> 
{
  public Geolocation() 
  {
    // A null base is replaced by an empty GeolocationDt, so the wrapped fhir object is never null
    // for getters and setters.
    this(null);
  }
  
  public Geolocation(GeolocationDt base)
  {
    super(base != null ? base : new GeolocationDt());
  }

  // FIELD_LATITUDE "latitude"
  public DecimalDt getLatitude() { return this.fhir._getLatitude(); }

  /**
   * Stores the DecimalDt as given; returns this so setters can be chained.
   */
  public Geolocation setLatitude(DecimalDt theValue) 
  {
    this.fhir._setLatitude(theValue);
    return this;
  }

  // FIELD_LONGITUDE "longitude"
  public DecimalDt getLongitude() { return this.fhir._getLongitude(); }

  public Geolocation setLongitude(DecimalDt theValue) 
  {
    this.fhir._setLongitude(theValue);
    return this;
  }

  public static final String FIELD_LATITUDE = "latitude";
  public static final String FIELD_LONGITUDE = "longitude";
  
  /**
   * Get the values in a field
   * @param searchParamName the name of the field to search
   * @return List of values
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParamName) 
  {
    // Field names are resolved by the wrapped GeolocationDt, so FIELD_LATITUDE and FIELD_LONGITUDE
    // must match the names it recognises.
    return this.fhir.getFieldValuesForSearchParam(searchParamName);
  }
}
