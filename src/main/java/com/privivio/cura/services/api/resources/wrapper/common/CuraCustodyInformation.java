/*
 * Wraps a custody information Dt that describes a person, a relationship display text and who
 * entered the data. String fields convert to and from StringDt. Both names come back as new Name
 * wrappers around the Dt's values. The entry time converts between Date and DateTimeDt. Every
 * setter returns this and passes null to the Dt to clear the field, and search-parameter lookups
 * are delegated to the Dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraCustodyInformationDt;

import java.util.Date;
import java.util.List;

public class CuraCustodyInformation extends DtWrapper<CuraCustodyInformationDt> {
  
  /**
   * Eight field-name strings, one for each stored field, matching its accessor name.
   */
  public static final String FIELD_DISPLAYNAME = "displayName";
  public static final String FIELD_RELATIONSHIPDISPLAY = "relationshipDisplay";
  public static final String FIELD_CPR = "cpr";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_DATAENTERERNAME = "dataEntererName";
  public static final String FIELD_DATAENTERERTYPE = "dataEntererType";
  public static final String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
  public static final String FIELD_DATAENTERERTIME = "dataEntererTime";
  
  public CuraCustodyInformation() {
    this(null);
  }
  
  public CuraCustodyInformation(CuraCustodyInformationDt value) {
    // Null is replaced by a new empty Dt, so the wrapper never holds null.
    super(value == null ? new CuraCustodyInformationDt() : value);
  }
  
  public String getDisplayName() {
    return ((CuraCustodyInformationDt) this.fhir)._getDisplayName().getValue();
  }
  
  public CuraCustodyInformation setDisplayName(String theValue) {
    ((CuraCustodyInformationDt) this.fhir)._setDisplayName(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public String getRelationshipDisplay() {
    return ((CuraCustodyInformationDt) this.fhir)._getRelationshipDisplay().getValue();
  }
  
  public CuraCustodyInformation setRelationshipDisplay(String theValue) {
    ((CuraCustodyInformationDt) this.fhir)._setRelationshipDisplay(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public String getCpr() {
    return ((CuraCustodyInformationDt) this.fhir)._getCpr().getValue();
  }
  
  public CuraCustodyInformation setCpr(String theValue) {
    ((CuraCustodyInformationDt) this.fhir)._setCpr(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public Name getName() {
    // Builds a new Name wrapper around the Dt's name on each call; getDataEntererName works the
    // same way for the second Name field.
    return new Name(((CuraCustodyInformationDt) this.fhir)._getName());
  }
  
  /**
   * Unwraps to the base Dt, so the Dt stores the HAPI type rather than the wrapper; null clears
   * the name.
   */
  public CuraCustodyInformation setName(Name theValue) {
    ((CuraCustodyInformationDt) this.fhir)._setName(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public Name getDataEntererName() {
    return new Name(((CuraCustodyInformationDt) this.fhir)._getDataEntererName());
  }
  
  public CuraCustodyInformation setDataEntererName(Name theValue) {
    ((CuraCustodyInformationDt) this.fhir)._setDataEntererName(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public String getDataEntererType() {
    return ((CuraCustodyInformationDt) this.fhir)._getDataEntererType().getValue();
  }
  
  public CuraCustodyInformation setDataEntererType(String theValue) {
    ((CuraCustodyInformationDt) this.fhir)._setDataEntererType(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public String getDataEntererOrganizationName() {
    return ((CuraCustodyInformationDt) this.fhir)._getDataEntererOrganizationName().getValue();
  }
  
  public CuraCustodyInformation setDataEntererOrganizationName(String theValue) {
    ((CuraCustodyInformationDt) this.fhir)._setDataEntererOrganizationName(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  /**
   * Returns the Date held by the DateTimeDt, which keeps the time of day and not only the day.
   */
  public Date getDataEntererTime() {
    return ((CuraCustodyInformationDt) this.fhir)._getDataEntererTime().getValue();
  }
  
  /**
   * Null clears the entry time; otherwise the Date goes into a new DateTimeDt.
   */
  public CuraCustodyInformation setDataEntererTime(Date theValue) {
    ((CuraCustodyInformationDt) this.fhir)._setDataEntererTime(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }
  
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Class.cast throws ClassCastException if fhir is not a CuraCustodyInformationDt.
    return CuraCustodyInformationDt.class.cast(fhir).getFieldValuesForSearchParam(searchParam);
  }
}
