package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.MedcomEmergencyExternalReferenceDt;

import java.util.List;

/**
 * External reference with a description and a URL.
 *
 */
public class MedcomEmergencyExternalReference extends DtWrapper<MedcomEmergencyExternalReferenceDt> 
{
  public MedcomEmergencyExternalReference() 
  {
    this(null);
  }
  
  public MedcomEmergencyExternalReference(MedcomEmergencyExternalReferenceDt base)
  {
    // A null base is replaced by a new MedcomEmergencyExternalReferenceDt, so the wrapped object
    // is never null.
    super(base != null ? base : new MedcomEmergencyExternalReferenceDt());
  }

  // FIELD_DESCRIPTION "description"
  public String getDescription() { return this.fhir._getDescription().getValue(); }

  public MedcomEmergencyExternalReference setDescription(String theValue) 
  {
    // Null clears the description; otherwise it is wrapped as a StringDt.
    this.fhir._setDescription(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  // FIELD_URL "url"
  public String getUrl() { return this.fhir._getUrl().getValue(); }

  public MedcomEmergencyExternalReference setUrl(String theValue) 
  {
    // The URL is stored as a UriDt and is not checked for format here; null clears it.
    this.fhir._setUrl(theValue == null ? null : new UriDt(theValue));
    return this;
  }

  public static final String FIELD_DESCRIPTION = "description";
  public static final String FIELD_URL = "url";
  
  /**
   * Get the values in a field
   * @param searchParamName the name of the field to search
   * @return List of values
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParamName) 
  {
    // Field lookup is delegated, so FIELD_DESCRIPTION and FIELD_URL must match the names the
    // datatype recognises.
    return this.fhir.getFieldValuesForSearchParam(searchParamName);
  }
}
